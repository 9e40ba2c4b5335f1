/*
 * Parameters of a remove_notify request, pairing a uid with the sh value passed at construction.
 */
package ru.jaltanor.mobile.api.socket.out;

public class ReadEvent {

    public String uid = "";
    public String sh;

    public ReadEvent(String uid , String sh){
        this.uid = uid;
        this.sh = sh;
    }

}
