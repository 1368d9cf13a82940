package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BatchMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatchMessage defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;
    public Internal.ProtobufList batch_ = GeneratedMessageLite.emptyProtobufList();

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BatchMessage();
            case NEW_BUILDER:
                return new BatchMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"batch_", BatchItem.class});
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                GeneratedMessageLite.DefaultInstanceBasedParser localParser = parser;
                if (localParser == null) {
                    synchronized (BatchMessage.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        BatchMessage batchMessage = new BatchMessage();
        defaultInstance = batchMessage;
        GeneratedMessageLite.registerDefaultInstance(BatchMessage.class, batchMessage);
    }
}
