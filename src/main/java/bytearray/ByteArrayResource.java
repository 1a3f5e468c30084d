/*
 * Wraps a byte array as a Glide Resource and reports its size as the array length in bytes. A null
 * array is rejected when the resource is constructed, so get and getSize always work on a real
 * array.
 */
package bytearray;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

// 字节数组资源实现。

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void recycle() {
        // 字节数组无需回收
    }

}
