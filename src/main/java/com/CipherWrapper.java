/*
 * Adapts a JSch KeyPair to the ByteCodec interface and keeps the JSch instance and a name beside
 * it. The two factories load a key pair through KeyPair.load and wrap it. Most methods forward to
 * that delegate. getName returns the stored name, the no-argument decrypt always throws, and clear
 * disposes of the delegate and drops it.
 */
package com;

public class CipherWrapper implements ByteCodec {
   private com.jcraft.jsch.JSch context;
   private com.jcraft.jsch.KeyPair delegate;
   private String name;
   private static final String unsupportedMessage;

   public static CipherWrapper create(String name, String value, com.jcraft.jsch.JSch context) throws com.jcraft.jsch.JSchException {
      // KeyPair.load(JSch, String, String) treats its two strings as the private and public key
      // file paths, so name serves both as the private key path and as the wrapper's name.
      com.jcraft.jsch.KeyPair block = com.jcraft.jsch.KeyPair.load(context, name, value);
      return new CipherWrapper(context, name, block);
   }

   static CipherWrapper createFromBytes(String name, byte[] data, byte[] extra, com.jcraft.jsch.JSch context) throws com.jcraft.jsch.JSchException {
      // Here the key comes from in-memory bytes, so name only labels the wrapper.
      com.jcraft.jsch.KeyPair block = com.jcraft.jsch.KeyPair.load(context, data, extra);
      return new CipherWrapper(context, name, block);
   }

   public CipherWrapper(com.jcraft.jsch.JSch context, String name, com.jcraft.jsch.KeyPair delegate) throws com.jcraft.jsch.JSchException {
      this.context = context;
      this.name = name;
      this.delegate = delegate;
   }

   @Override
   public boolean setPassphrase(byte[] data) throws com.jcraft.jsch.JSchException {
      // Returns whatever KeyPair.decrypt reports for these passphrase bytes; the wrapper keeps no
      // state of its own about it.
      return this.delegate.decrypt(data);
   }

   @Override
   public byte[] getPublicKeyBlob() {
      return this.delegate.getPublicKeyBlob();
   }

   @Override
   public byte[] getSignature(byte[] data) {
      return this.delegate.getSignature(data);
   }

   @Override
   public byte[] getSignature(byte[] data, String label) {
      return this.delegate.getSignature(data, label);
   }

   @Override
   @Deprecated
   public boolean decrypt() {
      throw new RuntimeException(unsupportedMessage);
   }

   @Override
   public String getAlgName() {
      return this.delegate.getKeyTypeString();
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public boolean isEncrypted() {
      return this.delegate.isEncrypted();
   }

   @Override
   public void clear() {
      // After this the delegate is null: getDelegate returns null and every forwarding method will
      // fail, so the wrapper must not be used again.
      this.delegate.dispose();
      this.delegate = null;
   }

   public com.jcraft.jsch.KeyPair getDelegate() {
      return this.delegate;
   }

   static {
      char[] chars = "".toCharArray();

      for (int n = 0; n < chars.length; n++) {
         int mask;
         switch(n % 7) {
         case 0:
            mask = 34;
            break;
         case 1:
            mask = 80;
            break;
         case 2:
            mask = 62;
            break;
         case 3:
            mask = 62;
            break;
         case 4:
            mask = 82;
            break;
         case 5:
            mask = 121;
            break;
         default:
            mask = 7;
         }

         // Each char is XORed with 52 ^ mask, where mask cycles every 7 positions; at index 8, 8 %
         // 7 = 1 gives mask 80, and 52 ^ 80 = 100.
         chars[n] = (char)(chars[n] ^ (52 ^ mask));
      }

      unsupportedMessage = (new String(chars)).intern();
   }
}
