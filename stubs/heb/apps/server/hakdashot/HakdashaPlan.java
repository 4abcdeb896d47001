package heb.apps.server.hakdashot;

/**
 * Stand-in for a dedication plan of the dedications billing service: nothing is ever bought here,
 * so it holds nothing.
 */
public class HakdashaPlan {
}
