/*
 * Holds the base address of the guide content as a shared constant.
 */
package in.evrivex.faug;

public class API {

    public static final String URL = "https://guide-host.example/FAUG_GUIDE/";

}
