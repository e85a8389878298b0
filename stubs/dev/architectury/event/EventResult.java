// Stand-in for Architectury API's EventResult: whether a listener stops the listeners after it.
package dev.architectury.event;

public final class EventResult {
    private static final EventResult TRUE = new EventResult(true);
    private static final EventResult PASS = new EventResult(false);
    private final boolean interrupt;

    private EventResult(boolean interrupt) {
        this.interrupt = interrupt;
    }

    public static EventResult interruptTrue() {
        return TRUE;
    }

    public static EventResult pass() {
        return PASS;
    }

    public boolean interruptsFurtherEvaluation() {
        return interrupt;
    }
}
