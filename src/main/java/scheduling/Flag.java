/*
 * Lists the single DEVICE_IDLE flag; no other constants exist.
 */
package scheduling;

public enum Flag {
    DEVICE_IDLE
}
