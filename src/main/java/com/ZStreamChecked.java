package com;

final class ZStreamChecked extends ZStream {
    private boolean finished = false;

    private static final String[] MESSAGES;

    // Decodes the packed message table.
    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String packed = "";
        int packedLength = packed.length();
        char partLength = '\u0002';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + partLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                    case 0:
                        key = 43;
                        break;
                    case 1:
                        key = 47;
                        break;
                    case 2:
                        key = 109;
                        break;
                    case 3:
                        key = 6;
                        break;
                    case 4:
                        key = 108;
                        break;
                    case 5:
                        key = 4;
                        break;
                    default:
                        key = 36;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (102 ^ key));
            }
            decoded[index++] = new String(chars).intern();
            if ((pos += partLength) >= packedLength) {
                break;
            }
            partLength = packed.charAt(pos);
        }
        MESSAGES = decoded;
    }

    ZStreamChecked() {
    }

    ZStreamChecked(int w) throws GradientException {
        this(w, 15);
    }

    ZStreamChecked(int w, boolean nowrap) throws GradientException {
        this(w, 15, nowrap);
    }

    ZStreamChecked(int w, int bits) throws GradientException {
        this(w, bits, false);
    }

    ZStreamChecked(int w, int bits, boolean nowrap) throws GradientException {
        int ret = initTrackedFlag(w, bits, nowrap);
        try {
            if (ret != Z_OK) {
                throw new GradientException(ret + MESSAGES[1] + msg);
            }
        } catch (GradientException e) {
            throw e;
        }
    }

    ZStreamChecked(int w, int bits, int bufsize, CompressionType compressionType) throws GradientException {
        int ret = initTrackedChecked(w, bits, bufsize,compressionType);
        try {
            if (ret != Z_OK) {
                throw new GradientException(ret + MESSAGES[1] + msg);
            }
        } catch (GradientException e) {
            throw e;
        }
    }

    ZStreamChecked(int w, int bits, int bufsize) throws GradientException {
        int ret = initTracked(w, bits, bufsize);
        try {
            if (ret != Z_OK) {
                throw new GradientException(ret + MESSAGES[0] + msg);
            }
        } catch (GradientException e) {
            throw e;
        }
    }

    int initTrackedBits(int w) {
        return initTrackedBits(w, 15);
    }

    int initTrackedBits(int w, boolean nowrap) {
        return initTrackedFlag(w, 15, nowrap);
    }

    int initTrackedBits(int w, int bits) {
        return initTrackedFlag(w, bits, false);
    }

    int initTrackedChecked(int w, int bits, int bufsize, CompressionType compressionType) {
        boolean release = ZlibCodec2.isRelease();
        if (bits < 9 || bits > 15) return Z_STREAM_ERROR;
        if (compressionType == CompressionModes.noneMode) {
            bits *= -1;

            if (release) return initTracked(w, bits, bufsize);
        }

        if (compressionType == CompressionModes.gzipMode) {
            bits += 16;

            if (release) return initTracked(w, bits, bufsize);
        }

        if (compressionType == CompressionModes.anyMode) {
            return Z_STREAM_ERROR;
        }

        if ((compressionType == CompressionModes.zlibMode)){
        }

        return initTracked(w, bits, bufsize);
    }

    int initTracked(int w, int bits, int bufsize) {
        finished = false;
        state = new DeflateState(this);
        return state.init(w, bits, bufsize);
    }

    int initTrackedFlag(int w, int bits, boolean nowrap) {
        finished = false;
        state = new DeflateState(this);
        return state.initSimple(w, nowrap ? -bits : bits);
    }

    @Override
    int inflateBlock(int f) {
        if (state == null) {
            return Z_STREAM_ERROR;
        }
        int ret = state.deflate(f);
        if (ret == Z_STREAM_END) {
            finished = true;
        }
        return ret;
    }

    @Override
    int endStream() {
        finished = true;
        if (state == null) return Z_STREAM_ERROR;
        int ret = state.end();
        state = null;
        reset();
        return ret;
    }

    int inflateBlockTracked(int f, int max) {
        if (state == null) return Z_STREAM_ERROR;
        return state.setParams(f, max);
    }

    int inflateBlockTracked(byte[] header, int headerOffset) {
        if (state == null) return Z_STREAM_ERROR;
        return state.setDictionary(header, headerOffset);
    }

    @Override
    boolean isFinishedFlag() {
        return finished;
    }

    int combine(ZStreamChecked chain) {
        finished = chain.finished;
        return DeflateState.copy(this, chain);
    }
}
