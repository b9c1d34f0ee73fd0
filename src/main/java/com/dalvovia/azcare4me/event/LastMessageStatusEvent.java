/*
 * Declares two empty marker classes, one for a last message status result and one for its failure.
 */
package com.dalvovia.azcare4me.event;

public class LastMessageStatusEvent {
    public static class OnLastMessageStatus {
    }
    public static class OnLastMessageStatusFailed {
    }
}
