/*
 * Builds FlagsMessage values holding two booleans, reading and writing the fields of the message
 * instance that the builder wraps.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FlagsBuilder() {
        super(FlagsMessage.defaultInstance);
    }

    public final boolean getEnabled() {
        return ((FlagsMessage) this.instance).enabled_;
    }

    public final boolean getVisible() {
        return ((FlagsMessage) this.instance).visible_;
    }

    public final void setEnabled(boolean value) {
        // copyOnWrite gives the builder its own mutable copy first, so the write never lands on
        // FlagsMessage.defaultInstance or on a message already built.
        copyOnWrite();
        ((FlagsMessage) this.instance).enabled_ = value;
    }

    public final void setVisible(boolean value) {
        copyOnWrite();
        ((FlagsMessage) this.instance).visible_ = value;
    }
}
