package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Random;

class PingResponder implements NodeEventListener {

   int errorCount;
   Random random;
   final OutputStream output;
   final InputStream input;
   int lineCount;
   byte[] buffer;
   int bufferLength;
   private static final String[] stringTable;

   PingResponder(InputStream input, OutputStream output) {
      this.input = input;
      this.output = output;
      this.buffer = new byte[10000];
      this.bufferLength = 0;
      this.lineCount = 0;
      this.errorCount = 0;
      this.random = new Random();
   }

   @Override
   public void handle(StateChangeEvent event) {
      boolean verbose = ServerLink.isVerbose();

      try {
         int value;
         int expected;
         readInput: {
            if(event.getRow() == 1) {
               int available = this.input.available();
               byte[] data = new byte[available];
               int read = this.input.read(data, 0, available);

               for(int i = 0; i < read; ++i) {
                  byte current = data[i];
                  this.buffer[this.bufferLength++] = current;
                  value = current;
                  expected = 10;
                  if(verbose) {
                     break readInput;
                  }

                  if(value != expected) {
                     continue;
                  }

                  // A line ends with a checksum byte over the preceding bytes, then a newline.
                  int sum = 0;
                  int pos = 0;
                  while(pos < this.bufferLength - 2) {
                     sum += this.buffer[pos];
                     ++pos;
                  }

                  byte checksum = (byte)(32 + (sum & 63));
                  ++this.lineCount;
                  if(checksum != this.buffer[pos]) {
                     System.out.println(stringTable[0]);
                     ++this.errorCount;
                  }

                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  out.println(builder.append(stringTable[2]).append(this.bufferLength).append(stringTable[1]).append(this.lineCount).append(stringTable[3]).append(this.errorCount).toString());
                  this.bufferLength = 0;
               }
            }

            value = event.getRow();
            expected = 2;
         }

         if(value == expected) {
            int length = 4 + (this.random.nextInt() & 63);
            byte[] packet = new byte[length + 2];
            int sum = 0;
            int pos = 0;
            boolean complete = true;

            while(pos < length) {
               byte b = (byte)(32 + (this.random.nextInt() & 63));
               packet[pos] = b;
               sum += b;
               ++pos;
               if(verbose) {
                  complete = false;
                  break;
               }
            }

            if(complete) {
               packet[pos++] = (byte)((sum & 63) + 32);
               packet[pos] = 10;
            }

            this.output.write(packet, 0, packet.length);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   static {
      // Decodes the string table in two blocks; after each part the next char gives the next part's length.
      String[] strings = new String[4];
      java.util.Arrays.fill(strings, "");
      int stringIndex = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = '\u0011';
      int pos = -1;
      int seed = 83;
      boolean lastBlock = false;

      while(true) {
         ++pos;
         char[] chars = packed.substring(pos, Math.min(pos + partLength, packed.length())).toCharArray();

         for(int i = 0; i < chars.length; ++i) {
            int mask;
            switch(i % 7) {
            case 0:
               mask = 86;
               break;
            case 1:
               mask = 56;
               break;
            case 2:
               mask = 51;
               break;
            case 3:
               mask = 64;
               break;
            case 4:
               mask = 57;
               break;
            case 5:
               mask = 30;
               break;
            default:
               mask = 98;
            }

            chars[i] = (char)(chars[i] ^ (seed ^ mask));
         }

         strings[stringIndex++] = (new String(chars)).intern();
         if((pos += partLength) < packedLength) {
            partLength = packed.charAt(pos);
            continue;
         }

         if(lastBlock) {
            break;
         }

         packed = "";
         packedLength = "".length();
         partLength = '\u0004';
         pos = -1;
         seed = 99;
         lastBlock = true;
      }

      stringTable = strings;
   }

}
