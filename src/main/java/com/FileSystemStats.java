/*
 * Holds file system statistics decoded from a PacketBuffer: identity, block and inode counts, name
 * length limit, flags and a timestamp. The only way to build one is read, which fills every field
 * from the buffer in one fixed order. The getters return the raw counts, and the Kb and percent
 * helpers derive sizes from them. The version and names fields are never set by read, so they keep
 * 0 and null.
 */
package com;

public class FileSystemStats {
   private long fsId;
   private long blockSize;
   private long blockCount;
   private long freeBlocks;
   private long availBlocks;
   private long inodeCount;
   private long freeInodes;
   private long availInodes;
   private long maxNameLength;
   private long flags;
   private long timestamp;
   int version = 0;
   String[] names = null;

   private FileSystemStats() {
   }

   /**
    * The eleven longs must be read in exactly this order, since each readLong consumes the next
    * value in the buffer.
    */
   static FileSystemStats read(PacketBuffer pb) {
      FileSystemStats result = new FileSystemStats();
      result.fsId = pb.readLong();
      result.blockSize = pb.readLong();
      result.blockCount = pb.readLong();
      result.freeBlocks = pb.readLong();
      result.availBlocks = pb.readLong();
      result.inodeCount = pb.readLong();
      result.freeInodes = pb.readLong();
      result.availInodes = pb.readLong();
      result.maxNameLength = pb.readLong();
      // The flags value is narrowed to int, and only bits 1 and 2 are copied into the stored
      // flags, so any other bits are dropped.
      int flagsRaw = (int)pb.readLong();
      result.timestamp = pb.readLong();
      result.flags = (flagsRaw & 1) != 0 ? 1L : 0L;
      result.flags |= (flagsRaw & 2) != 0 ? 2L : 0L;
      return result;
   }

   public long getFsId() {
      return this.fsId;
   }

   public long getBlockSize() {
      return this.blockSize;
   }

   public long getBlockCount() {
      return this.blockCount;
   }

   public long getFreeBlocks() {
      return this.freeBlocks;
   }

   public long getAvailBlocks() {
      return this.availBlocks;
   }

   public long getInodeCount() {
      return this.inodeCount;
   }

   public long getFreeInodes() {
      return this.freeInodes;
   }

   public long getAvailInodes() {
      return this.availInodes;
   }

   public long getMaxNameLength() {
      return this.maxNameLength;
   }

   public long getFlags() {
      return this.flags;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   /**
    * Size in KiB is block size times block count divided by 1024, for example 4096 * 1000 / 1024 =
    * 4000.
    */
   public long getTotalKb() {
      return this.getBlockSize() * this.getBlockCount() / 1024L;
   }

   public long getUsedKb() {
      return this.getBlockSize() * (this.getBlockCount() - this.getFreeBlocks()) / 1024L;
   }

   public long getAvailKb() {
      return this.getBlockSize() * this.getAvailBlocks() / 1024L;
   }

   public long getFreeKb() {
      return this.getBlockSize() * this.getFreeBlocks() / 1024L;
   }

   /**
    * Integer arithmetic truncates the result: 200 blocks with 50 free give 100 * 150 / 200 = 75.
    * An empty file system reports 0 instead of dividing by zero.
    */
   public int getUsedPercent() {
      if (this.getBlockCount() == 0L) {
         return 0;
      }

      return (int)(100L * (this.getBlockCount() - this.getFreeBlocks()) / this.getBlockCount());
   }
}
