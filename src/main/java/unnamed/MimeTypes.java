package unnamed;

public class MimeTypes {

    private static final String[] strings;

    // Decodes the string table used by mimeTypeOf.
    static {
        String[] decoded = new String[96];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\t';
        int position = -1;
        outer:
        while (true) {
            int xorMask = 113;
            position++;
            String buffer = encoded.substring(position, Math.min(position + chunkLength, encoded.length()));
            int pass = -1;
            while (true) {
                char[] bufferChars = buffer.toCharArray();
                int bufferSize = bufferChars.length;
                int index = 0;
                while (true) {
                    if (bufferSize <= index) {
                        String currentDecodedString = new String(bufferChars).intern();
                        switch (pass) {
                            case 0:
                                decoded[count++] = currentDecodedString;
                                if ((position += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(position);
                                    break;
                                }
                                strings = decoded;
                                break outer;
                            default:
                                decoded[count++] = currentDecodedString;
                                if ((position += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(position);
                                    continue outer;
                                }
                                encoded = "";
                                encodedLength = "".length();
                                chunkLength = '\u0005';
                                position = -1;
                                break;
                        }
                        xorMask = 109;
                        position++;
                        buffer = encoded.substring(position, Math.min(position + chunkLength, encoded.length()));
                        pass = 0;
                        break;
                    }
                    int key;
                    switch (index % 7) {
                        case 0:
                            key = 64;
                            break;
                        case 1:
                            key = 19;
                            break;
                        case 2:
                            key = 99;
                            break;
                        case 3:
                            key = 89;
                            break;
                        case 4:
                            key = 91;
                            break;
                        case 5:
                            key = 93;
                            break;
                        default:
                            key = 80;
                            break;
                    }
                    bufferChars[index] = (char) (bufferChars[index] ^ (xorMask ^ key));
                    index++;
                }
            }
        }
    }

	public static String mimeTypeOf(final String url) {
        final String[] labels = EditorFrame.getLabels();
        String result = strings[2];

        String urlLC = url.toLowerCase();
        if(urlLC.endsWith(strings[3])) {
            result = strings[39];
            if(labels != null) {
                return result;
            }
        }
        if(urlLC.endsWith(strings[22])) {
            result = strings[64];
            if(labels != null) {
                return result;
            }
        }
        if(urlLC.endsWith(strings[4])) {
            result = strings[78];
            if(labels != null) {
                return result;
            }
        }
        if(urlLC.endsWith(strings[40])) {
            result = strings[61];
            if(labels != null) {
                return result;
            }
        }
        if(urlLC.endsWith(strings[87])) {
            result = strings[24];
            if(labels != null) {
                return result;
            }
        }
        if(urlLC.endsWith(strings[33])) {
            result = strings[73];
            if(labels != null) {
                return result;
            }
        }
        if(urlLC.endsWith(strings[38])) {
            result = strings[67];
            if(labels != null) {
                return result;
            }
        }
        if(urlLC.endsWith(strings[32])) {
            result = strings[46];
            if(labels != null) {
                return result;
            }
        }
        if(urlLC.equals(strings[10])) {
            result = strings[37];
            if(labels != null){
                return result;
            }
        }
        if(urlLC.endsWith(strings[29])) {
            result = strings[0];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[80]) | urlLC.endsWith(strings[8]) | urlLC.endsWith(strings[50])) {
            result = strings[86];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[58])) {
            result = strings[56];
            if(labels != null){
                return result;
            }
        }

        if (urlLC.endsWith(strings[92]) | urlLC.endsWith(strings[9])) {
            result = strings[70];
            if(labels != null){
                return result;
            }
        }

        if (urlLC.endsWith(strings[21])) {
            result = strings[30];
            if(labels != null){
                return result;
            }
        }

        if (urlLC.equals(strings[89])) {
            result = strings[31];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.equals(strings[59])) {
            result = strings[36];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[60]) | urlLC.endsWith(strings[85])) {
            result = strings[35];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[94]) | urlLC.endsWith(strings[6])) {
            result = strings[55];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[68])) {
            result = strings[71];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[93])) {
            result = strings[23];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.equals(strings[20])) {
            result = strings[25];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[82])) {
            result = strings[19];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[74])) {
            result = strings[1];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[83])) {
            result = strings[27];
            if(labels != null){
                return result;
            }
        }

        if (urlLC.endsWith(strings[91])) {
            result = strings[51];
            if(labels != null){
                return result;
            }
        }

        if (urlLC.endsWith(strings[62])) {
            result = strings[41];
            if(labels != null){
                return result;
            }
        }

        if (urlLC.equals(strings[72])) {
            result = strings[69];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[52])) {
            result = strings[53];
            if(labels != null){
                return result;
            }
        }

        if (urlLC.endsWith(strings[84])) {
            result = strings[65];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[7]) | urlLC.endsWith(strings[90])) {
            result = strings[44];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[76])) {
            result = strings[28];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[63])) {
            result = strings[57];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[26]) | urlLC.endsWith(strings[49])) {
            result = strings[79];
            if(labels != null){
                return result;
            }
        }

        if (urlLC.endsWith(strings[16]) | urlLC.endsWith(strings[43])) {
            result = strings[15];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[75])) {
            result = strings[42];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[34])) {
            result = strings[47];
            if(labels != null){
                return result;
            }
        }

        if (urlLC.endsWith(strings[45])) {
            result = strings[14];
            if(labels != null){
                return result;
            }
        }

        if (urlLC.endsWith(strings[54])) {
            result = strings[17];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[77]) | urlLC.endsWith(strings[88])) {
            result = strings[95];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[12])) {
            result = strings[13];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[11])) {
            result = strings[66];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[18])) {
            result = strings[5];
            if(labels != null){
                return result;
            }
        }
        if (urlLC.endsWith(strings[48])) {
            result = strings[81];
        }
        return result;
	}
}
