package com;

public class Vector3Algebra extends Vector3
{
   /**
    * Create a new vector initialized with zeros
    */
   public Vector3Algebra()
   {
      this(0, 0, 0);
   }

   /**
    * Create a new vector initialized with the elements of the given array
    */
   public Vector3Algebra(float[] v)
   {
      this.x = v[0];
      this.y = v[1];
      this.z = v[2];
   }

   /**
    * Create a new vector initialized with the given element values
    */
   public Vector3Algebra(float x, float y, float z)
   {
      super();

      this.x = x;
      this.y = y;
      this.z = z;
   }

   /**
    * Create a new vector initialized with the components of the given vector
    */
   public Vector3Algebra(Vector3Algebra b)
   {
      this.x = b.x;
      this.y = b.y;
      this.z = b.z;
   }

   /**
    * Create a new vector initialized with the components of the given vector
    */
   public Vector3Algebra(Vector3 b)
   {
      this.x = b.x;
      this.y = b.y;
      this.z = b.z;
   }

   /**
    * Return the angle between the vector and the given vector, in radian
    */
   public float angle(Vector3Algebra b)
   {
      return (float) Math.acos(dot(b) / (length2() * b.length2()));
   }

   /**
    * Return the dot product of the current vector with the given vector
    */
   public float dot(Vector3Algebra b)
   {
      return b.x * this.x + b.y * this.y + b.z * this.z;
   }

   /**
    * this = cross(a,b)
    */
   public void setCross(Vector3Algebra a, Vector3Algebra b)
   {
      this.x = (a.y * b.z) - (a.z * b.y);
      this.y = (a.z * b.x) - (a.x * b.z);
      this.z = (a.x * b.y) - (a.y * b.x);
   }

   /**
    * Return the euclidian length of the vector
    */
   public float length2()
   {
      return (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
   }

   /**
    * Normalize vector to be of length 1
    */
   public void normalize()
   {
      float s = 1 / (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
      this.x *= s;
      this.y *= s;
      this.z *= s;
   }
}
