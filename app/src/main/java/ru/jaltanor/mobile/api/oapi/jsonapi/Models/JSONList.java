/*
 * ArrayList of Resource subtypes that also carries one Links object, which stays null until
 * setLinks is called.
 */
package ru.jaltanor.mobile.api.oapi.jsonapi.Models;

import java.util.ArrayList;

public class JSONList< T extends Resource > extends ArrayList< T > {

  private Links links;

  public void setLinks( Links links ) {
    this.links = links;
  }

  public Links getLinks() {
    return links;
  }
}
