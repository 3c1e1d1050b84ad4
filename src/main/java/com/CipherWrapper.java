package com;

public class CipherWrapper implements ByteCodec {
   private AppContext context;
   private BaseBlock delegate;
   private String name;
   private static final String unsupportedMessage;

   public static CipherWrapper create(String name, String value, AppContext context) throws AppException {
      BaseBlock block = BaseBlock.create(context, name, value);
      return new CipherWrapper(context, name, block);
   }

   static CipherWrapper createFromBytes(String name, byte[] data, byte[] extra, AppContext context) throws AppException {
      BaseBlock block = BaseBlock.createFromBytes(context, data, extra);
      return new CipherWrapper(context, name, block);
   }

   public CipherWrapper(AppContext context, String name, BaseBlock delegate) throws AppException {
      this.context = context;
      this.name = name;
      this.delegate = delegate;
   }

   @Override
   public boolean verify(byte[] data) throws AppException {
      return this.delegate.verify(data);
   }

   @Override
   public byte[] getBytes() {
      return this.delegate.getEncoded();
   }

   @Override
   public byte[] encode(byte[] data) {
      return this.delegate.encode(data);
   }

   @Override
   public byte[] encodeWithLabel(byte[] data, String label) {
      return this.delegate.encodeWithLabel(data, label);
   }

   @Override
   @Deprecated
   public boolean isClosed() {
      throw new RuntimeException(unsupportedMessage);
   }

   @Override
   public String getName() {
      return ArrayUtil.toText(this.delegate.getType());
   }

   @Override
   public String getType() {
      return this.name;
   }

   @Override
   public boolean isEnabled() {
      return this.delegate.isReady();
   }

   @Override
   public void reset() {
      this.delegate.close();
      this.delegate = null;
   }

   public BaseBlock getDelegate() {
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

         chars[n] = (char)(chars[n] ^ (52 ^ mask));
      }

      unsupportedMessage = (new String(chars)).intern();
   }
}
