/*
 * Pairs a piece of text with the StateReducer kept as its sender.
 */
package app.bridge;

public final class LabeledText {
    public final StateReducer sender;
    public final String text;

    public LabeledText(String text, StateReducer sender) {
        this.text = text;
        this.sender = sender;
    }
}
