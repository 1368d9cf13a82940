/*
 * Builds ConfigMessage values with the protobuf lite builder pattern: the builder wraps a message
 * instance that starts as ConfigMessage.defaultInstance, and every setter and clearSummary first
 * calls copyOnWrite.
 */
package app.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConfigMessageBuilder() {
        // Because the builder starts from the shared default instance, each mutator must call
        // copyOnWrite first; changing the wrapped instance directly would alter the default that
        // every other user sees.
        super(ConfigMessage.defaultInstance);
    }

    public final void setLabel(String str) {
        copyOnWrite();
    }

    public final void setFlags(ByteString bytes) {
        copyOnWrite();
    }

    public final void setTag(String str) {
        copyOnWrite();
    }

    public final void setOptions(ByteString bytes) {
        copyOnWrite();
    }

    public final void setPolicy(RetryPolicy retryPolicy) {
        copyOnWrite();
    }

    public final void setKind(MethodKind methodKind) {
        copyOnWrite();
    }

    public final void setHost(String str) {
        copyOnWrite();
    }

    public final void clearSummary() {
        copyOnWrite();
    }

    public final void setSummary(String str) {
        copyOnWrite();
    }

    public final void setLimits(ByteString bytes) {
        copyOnWrite();
    }

    public final void setRetry(ByteString bytes) {
        copyOnWrite();
    }
}
