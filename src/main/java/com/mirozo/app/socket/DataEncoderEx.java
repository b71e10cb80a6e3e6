/*
 * Frames each outgoing message as a 4-byte length followed by the UTF-8 bytes of its toString();
 * the length counts bytes, not chars, e.g. "你好" gives 6.
 */
package com.mirozo.app.socket;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class DataEncoderEx extends ProtocolEncoderAdapter {

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        System.out.println(message);
        IoBuffer buffer = IoBuffer.allocate(100).setAutoExpand(true);

        String str=message.toString();
        buffer.putInt(str.getBytes(Charset.forName("utf-8")).length);//先写消息体的字节长度
        buffer.putString(str, Charset.forName("utf-8").newEncoder());
        // Flip makes the written bytes readable from position 0 before the buffer is handed to
        // MINA.
        buffer.flip();
        out.write(buffer);
    }
}
