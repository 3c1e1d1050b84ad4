/*
 * Fetches and posts bytes over HTTP through a pooled Apache HttpClient and fails over between two
 * hosts held in static fields. createClient builds the client, and download performs a GET and
 * reads the whole body; fetchBytes runs download on AppContext.httpClient. exchange turns a
 * JsonObject into bytes and sends them through postWithRetry, which encrypts with DesCodec2,
 * retries a given number of times and decrypts the reply. An IOException against apiHost calls
 * switchHost, which moves activeHost between primaryHost and backupHost. The static initializer
 * fills strings and the host fields, so charset names, scheme names, log text and hosts all come
 * from it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import com.JsonObject;

import guard.GuardException;
import guard.StateHolder;

import org.apache.hc.client5.http.classic.HttpClient;
import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.client5.http.impl.classic.HttpClientBuilder;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.apache.hc.client5.http.socket.ConnectionSocketFactory;
import org.apache.hc.client5.http.socket.PlainConnectionSocketFactory;
import org.apache.hc.client5.http.ssl.SSLConnectionSocketFactory;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.config.Registry;
import org.apache.hc.core5.http.config.RegistryBuilder;
import org.apache.hc.core5.http.io.SocketConfig;
import org.apache.hc.core5.http.io.entity.ByteArrayEntity;
import org.apache.hc.core5.pool.PoolConcurrencyPolicy;
import org.apache.hc.core5.pool.PoolReusePolicy;
import org.apache.hc.core5.ssl.SSLContexts;
import org.apache.hc.core5.util.TimeValue;

public class Downloader {
   /**
    * Assigned by the static initializer; within this class only switchHost reassigns activeHost
    * afterwards, and it starts equal to primaryHost.
    */
   static String apiHost;
   static String primaryHost;
   static String backupHost;
   static String activeHost;

   /**
    * Toggles activeHost: from primaryHost to backupHost, or from any other value back to
    * primaryHost, but it stays on primaryHost when StateHolder.getGuards() returns null; the new
    * host is logged after the prefix strings[0].
    */
   public static void switchHost() {
    GuardException[] guards = StateHolder.getGuards();
    if (activeHost.equals(primaryHost)) {
        activeHost = backupHost;
        if (guards == null) {
            activeHost = primaryHost;
        }
    }else {
        activeHost = primaryHost;
    }
        Logger2.log(strings[0]+activeHost);
   }
   /**
    * Builds a client that neither retries nor follows redirects, so callers see each failed
    * request and each 3xx response directly; retrying is left to postWithRetry.
    */
   public static HttpClient createClient() {
    HttpClientBuilder clientBuilder = HttpClients.custom();

    clientBuilder.disableAutomaticRetries();
    clientBuilder.disableRedirectHandling();
    clientBuilder.setKeepAliveStrategy(new KeepAliveStrategy());
       PassThroughDnsResolver passThroughDnsResolver = new PassThroughDnsResolver();
       GuardException[] guards = StateHolder.getGuards();
       SSLContext sslContext = SSLContexts.createSystemDefault();
       // Maps the scheme names in strings[7] and strings[5] to plain and TLS socket factories, and
       // TLS uses the system default SSL context.
       Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
               .register(strings[7], PlainConnectionSocketFactory.INSTANCE)
               .register(strings[5], new SSLConnectionSocketFactory(sslContext))
               .build();

       // Pool of at most 100 connections and 10 per route, reusing the most recently released one
       // first, with a five-minute time to live and DNS lookups done by PassThroughDnsResolver.
       PoolingHttpClientConnectionManager pool = new PoolingHttpClientConnectionManager(registry, PoolConcurrencyPolicy.STRICT,
               PoolReusePolicy.LIFO, TimeValue.ofMinutes(5), null, passThroughDnsResolver, null);
    pool.setMaxTotal(100);
    pool.setDefaultMaxPerRoute(10);
    pool.setDefaultSocketConfig(SocketConfig.custom().setSoKeepAlive(true).setTcpNoDelay(true).setSoReuseAddress(true).build());
    clientBuilder.setConnectionManager(pool);
    // Both connecting and leasing a connection from the pool give up after 10 seconds.
    RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(10000, TimeUnit.MILLISECONDS).setConnectionRequestTimeout(10000, TimeUnit.MILLISECONDS).build();
    clientBuilder.setDefaultRequestConfig(requestConfig);
    CloseableHttpClient client = clientBuilder.build();
    // When there is no guard array, the GuardException counter is incremented; download later
    // checks whether that counter is nonzero.
    if (guards == null) {
        int counter = GuardException.getCounter();
        counter++;
        GuardException.setCounter(counter);
    }
    return client;
}
   /**
    * Uses the shared AppContext.httpClient, so it needs that client to be set first.
    */
   public static byte[] fetchBytes(String url) throws Exception {
    return download(AppContext.httpClient, url);
}

   /**
    * Returns the body for any status code, since statusCode is read but never compared. When
    * StateHolder.getGuards() is null the loop leaves the labelled block after the first chunk and
    * skips the assignment to b, so the method returns an empty array.
    */
   public static byte[] download(HttpClient client, String url) throws IOException {
    GuardException[] guards = StateHolder.getGuards();
    byte b[] = new byte[0];
    HttpGet get;
    get = new HttpGet(url);
    try {
        long time = System.currentTimeMillis();
        CloseableHttpResponse response = (CloseableHttpResponse) client.execute(get);
        InputStream inputStream = response.getEntity().getContent();

        int statusCode = response.getCode();

                DataInputStream instream = new DataInputStream(inputStream);
                ByteArrayOutputStream bb = new ByteArrayOutputStream();
                byte[] tmpByte = new byte[1024];
                int len = 0;
        read: {
            // Reads 1024-byte chunks until read returns 0 or -1.
            while((len=instream.read(tmpByte))>0){
                        bb.write(tmpByte, 0, len);
                        if (guards == null) {
                            break read;
                        }
                    }

             b = bb.toByteArray();
            bb.close();

            inputStream.close();
        }
    }
      catch(Exception e){  
       // An IOException for a URL on apiHost switches hosts before the exception is rethrown, so
       // the next call uses the other host; any other exception is rethrown unchanged.
       if(e instanceof IOException){
           try {
               if(get.getUri().getHost().equals(apiHost)){
                       switchHost();
               }

           } catch (URISyntaxException e1) {
               e1.printStackTrace();
           }
       }
       throw e;
      }
    // A nonzero counter makes StateHolder hold a one-element array, so later getGuards() calls in
    // this class return non-null.
    if (GuardException.getCounter() != 0) {
        StateHolder.setGuards(new GuardException[1]);
    }
        return b;

}
   /**
    * Encodes the JSON text with the charset named in strings[3], allows 3 attempts, decodes the
    * reply with strings[6] and parses it.
    */
   public static JsonObject exchange(JsonObject jsonObject, String url, HttpClient httpClient) throws IOException {
       String jsonStr = jsonObject.toString();
       byte[] reb = Downloader.postWithRetry(jsonStr.getBytes(strings[3]),url, httpClient, 3);
       String body = new String(reb, strings[6]);
       return JsonObject.parse(body);
   }
   /**
    * Encrypts once before the loop so that every attempt sends the same bytes; if encryption
    * throws, the unencrypted bytes are sent instead. It returns the decrypted reply of the first
    * attempt whose request and read succeed. With total = 3, attempts run with i = 0, 1 and 2.
    */
   public static byte[] postWithRetry(byte[] bytes, String url, HttpClient httpClient, int total) throws IOException {
        GuardException[] guards = StateHolder.getGuards();
        byte[] result = null;

       // hasDecode turns true only after a reply has been read, and it is what tells apart success
       // from the case where every attempt failed.
       boolean hasDecode = false;
       ArrayIndexOutOfBoundsException decodeEx = null;
       try {
           bytes = DesCodec2.encrypt(bytes);
       } catch (Exception e) {
           e.printStackTrace();
       }
       for (int i = 0; i < total; i++) {
           DataInputStream instream = null;
            HttpPost post = new HttpPost(url);
            try {
               post.setEntity(new ByteArrayEntity(bytes, org.apache.hc.core5.http.ContentType.DEFAULT_BINARY));
                 CloseableHttpResponse response = (CloseableHttpResponse) httpClient.execute(post);
                 InputStream inputStream = response.getEntity().getContent();
                     instream = new DataInputStream(inputStream);
                 ByteArrayOutputStream bb = new ByteArrayOutputStream();
                 int length = 0;
                 byte[] tmpByte = new byte[1000];
                 read: {
                     // Reads until -1; a zero-length read writes nothing and the loop goes on.
                     while((length=inputStream.read(tmpByte))>-1){
                         bb.write(tmpByte, 0, length);
                         // Leaving early skips both the assignment and decrypt, yet hasDecode
                         // still becomes true, so the method returns null.
                         if (guards == null) {
                             break read;
                         }
                     }
                     result = bb.toByteArray();
                     try {
                         result = DesCodec2.decrypt(result);
                     } catch (ArrayIndexOutOfBoundsException e) {
                        decodeEx = e;
                        break;
                     } finally {
                       bb.close();
                     }
                 }
                 hasDecode = true;
                break;
           }catch (Exception e) {
               // only a failed second attempt switches the host
               if(e instanceof IOException && i == 1){
                   try {
                       if(post.getUri().getHost().equals(apiHost)){
                               switchHost();
                       }

                   } catch (URISyntaxException ex1) {
                       ex1.printStackTrace();
                   }
               }
               // Waits three seconds after every failed attempt, including the last one, before
               // the loop ends.
               try {
                   Thread.sleep(3000);
               } catch (InterruptedException e1) {
                   e1.printStackTrace();
               }
               // With no guard array only one attempt is made.
               if (guards == null) {
                   break;
               }
           } finally {
                // Closing the DataInputStream also closes the response stream it wraps.
                if (instream != null){
                    try {
                        instream.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                   }
           }
       }
       // A decrypt failure is reported ahead of the "no reply" IOException, whose message is
       // strings[4].
       if (decodeEx != null){
          throw decodeEx;
       }
       if(!hasDecode){
           throw new IOException(strings[4]);
       }
      return result;
   }
    /**
     * Fixed slots filled by the static initializer; each use elsewhere refers to one index.
     */
    private static final String[] strings;

    // Decodes the packed string table, then resolves the host names from it.
    static {
       String[] decoded = new String[9];
       java.util.Arrays.fill(decoded, "");
       int count = 0;
       String packed = "";
       int packedLength = "".length();
       int chunkLength = 7;
       int position = -1;
       int seed = 110;
       boolean lastPart = false;
       while (true) {
          position++;
          char[] chars = packed.substring(position, Math.min(position + chunkLength, packed.length())).toCharArray();
          for (int index = 0; index < chars.length; index++) {
             int key;
             switch (index % 7) {
             case 0:
                key = 58;
                break;
             case 1:
                key = 106;
                break;
             case 2:
                key = 121;
                break;
             case 3:
                key = 18;
                break;
             case 4:
                key = 59;
                break;
             case 5:
                key = 82;
                break;
             default:
                key = 3;
                break;
             }
             // Each character is XORed with the seed combined with a key picked by its index
             // modulo 7, and applying the same XOR again restores it.
             chars[index] = (char) (chars[index] ^ (seed ^ key));
          }
          decoded[count++] = new String(chars).intern();
          position += chunkLength;
          // The character after each chunk gives the length of the next chunk. When one packed
          // text runs out, a second one is read once with its own seed and first chunk length, and
          // then the loop ends.
          if (position < packedLength) {
             chunkLength = packed.charAt(position);
             continue;
          }
          if (lastPart) {
             break;
          }
          packed = "";
          packedLength = "".length();
          chunkLength = 4;
          position = -1;
          seed = 67;
          lastPart = true;
       }
       strings = decoded;
       // Host names take a further StringCodec.decode step, and routing starts on the primary
       // host.
       apiHost = StringCodec.decode(strings[2]);
       primaryHost = StringCodec.decode(strings[8]);
       backupHost = StringCodec.decode(strings[1]);
       activeHost = primaryHost;
   }
}
