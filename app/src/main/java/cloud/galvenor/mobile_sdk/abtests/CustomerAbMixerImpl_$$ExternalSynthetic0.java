/*
 * An empty public class in this package, with no fields, constructors or methods.
 */
package cloud.galvenor.mobile_sdk.abtests;

public class CustomerAbMixerImpl_$$ExternalSynthetic0 {

}
