/*
 * Three stages, declared in the order Unlock, Verify, New.
 */
package app.bridge;

public enum PairStage {
    Unlock, Verify, New;
}
