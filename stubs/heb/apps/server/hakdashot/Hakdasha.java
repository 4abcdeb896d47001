package heb.apps.server.hakdashot;

/**
 * Stand-in for a dedication from the dedications server: there is no server here, so none is ever
 * made and it holds nothing.
 */
public class Hakdasha {
}
