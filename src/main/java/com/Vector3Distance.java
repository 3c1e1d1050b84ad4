package com;

public class Vector3Distance extends Vector3
{
   /**
    * Create a new vector initialized with zeros
    */
   public Vector3Distance()
   {
      this(0, 0, 0);
   }

   /**
    * Create a new vector initialized with the elements of the given array
    */
   public Vector3Distance(float[] v)
   {
      this.x = v[0];
      this.y = v[1];
      this.z = v[2];
   }

   /**
    * Create a new vector initialized with the given element values
    */
   public Vector3Distance(float x, float y, float z)
   {
      super();

      this.x = x;
      this.y = y;
      this.z = z;
   }

   /**
    * Create a new vector initialized with the components of the given vector
    */
   public Vector3Distance(Vector3Distance b)
   {
      this.x = b.x;
      this.y = b.y;
      this.z = b.z;
   }

   /**
    * Create a new vector initialized with the components of the given vector
    */
   public Vector3Distance(Vector3 b)
   {
      this.x = b.x;
      this.y = b.y;
      this.z = b.z;
   }

   public float manhattanDistance(Vector3Distance b)
   {
      return Math.abs(this.x - b.x) + Math.abs(this.y - b.y) + Math.abs(this.z - b.z);
   }

   /**
    * Return the square of the distance between the current vector and the given point
    */
   public float squaredDistance(Vector3Distance b)
   {
      float dx = this.x - b.x;
      float dy = this.y - b.y;
      float dz = this.z - b.z;

      return dx * dx + dy * dy + dz * dz;
   }

   /**
    * Return the distance between the current vector and the given point
    */
   public float distance(Vector3Distance b)
   {
      float dx = this.x - b.x;
      float dy = this.y - b.y;
      float dz = this.z - b.z;

      return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
   }
}
