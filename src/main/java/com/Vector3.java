package com;

public class Vector3
{
   public float x, y, z;

   private static final String[] STRINGS;

   // Decodes the packed string table used by toString
   static
   {
      String[] parts = new String[2];
      java.util.Arrays.fill(parts, "");
      int count = 0;
      String packed = "";
      int partLength = '\u0002';
      int index = -1;
      while (true)
      {
         index++;
         char[] chars = packed.substring(index, Math.min(index + partLength, packed.length())).toCharArray();
         for (int i = 0; i < chars.length; i++)
         {
            int key;
            switch (i % 7)
            {
               case 0:
                  key = 84;
                  break;
               case 1:
                  key = 93;
                  break;
               case 2:
                  key = 74;
                  break;
               case 3:
                  key = 80;
                  break;
               case 4:
                  key = 50;
                  break;
               case 5:
                  key = 119;
                  break;
               default:
                  key = 87;
                  break;
            }
            chars[i] = (char) (chars[i] ^ (88 ^ key));
         }
         parts[count++] = new String(chars).intern();
         index += partLength;
         if (index >= packed.length())
         {
            break;
         }
         partLength = packed.charAt(index);
      }
      STRINGS = parts;
   }

   /**
    * Create a new vector initialized with zeros
    */
   public Vector3()
   {
      this(0, 0, 0);
   }

   /**
    * Create a new vector initialized with the elements of the given array
    */
   public Vector3(float[] v)
   {
      this.x = v[0];
      this.y = v[1];
      this.z = v[2];
   }

   /**
    * Create a new vector initialized with the given element values
    */
   public Vector3(float x, float y, float z)
   {
      super();

      this.x = x;
      this.y = y;
      this.z = z;
   }

   /**
    * Create a new vector initialized with the components of the given vector
    */
   public Vector3(Vector3 b)
   {
      this.x = b.x;
      this.y = b.y;
      this.z = b.z;
   }

   public void abs()
   {
      this.x = Math.abs(this.x);
      this.y = Math.abs(this.y);
      this.z = Math.abs(this.z);
   }

   /**
    * this = abs(a)
    */
   public void setAbs(Vector3 a)
   {
      this.x = Math.abs(a.x);
      this.y = Math.abs(a.y);
      this.z = Math.abs(a.z);
   }

   public void clamp(float min, float max)
   {
      final boolean aShortCircuitBoolean = Vec4.modeBits() != 0;
      if (x < min)
      {
         x = min;
         if (!aShortCircuitBoolean && x > max)
         {
            x = max;
         }
      } else if (x > max)
      {
         x = max;
      }
      if (y < min)
      {
         y = min;
         if (!aShortCircuitBoolean && y > max)
         {
            y = max;
         }
      } else if (y > max)
      {
         y = max;
      }
      if (z < min)
      {
         z = min;
         if (!aShortCircuitBoolean && z > max)
         {
            z = max;
         }
      } else if (z > max)
      {
         z = max;
      }
   }

   /**
    * Set all the elements of the vector with input values
    */
   public void set(float x, float y, float z)
   {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   /**
    * Set all the elements of the vector to the corresponding value in the array
    */
   public void setFrom(float[] v)
   {
      this.x = v[0];
      this.y = v[1];
      this.z = v[2];
   }

   public void copyFrom(Vector3 src)
   {
      this.x = src.x;
      this.y = src.y;
      this.z = src.z;
   }

   /**
    * Copy the vector components into the given result vector.
    */
   public void copyTo(Vector3 result)
   {
      result.x = this.x;
      result.y = this.y;
      result.z = this.z;
   }

   /**
    * Write the vector elements into the given array
    */
   public void writeTo(float[] v)
   {
      v[0] = this.x;
      v[1] = this.y;
      v[2] = this.z;
   }

   /**
    * Negate in-place
    */
   public void negate()
   {
      this.x = -this.x;
      this.y = -this.y;
      this.z = -this.z;
   }

   /**
    * Negate input
    */
   public void setNegated(Vector3 a)
   {
      this.x = -a.x;
      this.y = -a.y;
      this.z = -a.z;
   }

   /**
    * Linear interpolation
    *
    * @param p
    *           point
    * @param alpha
    *           Coefficient in ]0, 1[
    */
   public void lerp(Vector3 p, float alpha)
   {
      float beta = 1.0f - alpha;
      this.x = beta * this.x + alpha * p.x;
      this.y = beta * this.y + alpha * p.y;
      this.z = beta * this.z + alpha * p.z;
   }

   /**
    * Scale the vector in-place
    */
   public void scale(float scale)
   {
      this.x *= scale;
      this.y *= scale;
      this.z *= scale;
   }

   /**
    * Add input in-place. [this = this + b]
    */
   public void add(Vector3 b)
   {
      this.x += b.x;
      this.y += b.y;
      this.z += b.z;
   }

   /**
    * this = a + b
    */
   public void setSum(Vector3 a, Vector3 b)
   {
      this.x = a.x + b.x;
      this.y = a.y + b.y;
      this.z = a.z + b.z;
   }
   
   /**
    * Subtract input in-place. [this = this - b]
    */
   public void subtract(Vector3 b)
   {
      this.x -= b.x;
      this.y -= b.y;
      this.z -= b.z;
   }

   /**
    * this = a - b
    */
   public void setDifference(Vector3 a, Vector3 b)
   {
      this.x = a.x - b.x;
      this.y = a.y - b.y;
      this.z = a.z - b.z;
   }

   /**
    * Add a scaled vector in-place. [this = this + scale*b]
    *
    * @param scale
    *           Scale factor to apply to b
    */
   public void addScaled(float scale, Vector3 b)
   {
      this.x += scale * b.x;
      this.y += scale * b.y;
      this.z += scale * b.z;
   }

   /**
    * this = scale*a + b
    */
   public void setScaledSum(float scale, Vector3 a, Vector3 b)
   {
      this.x = scale * a.x + b.x;
      this.y = scale * a.y + b.y;
      this.z = scale * a.z + b.z;
   }

   @Override
   public String toString()
   {
      return "" + x + STRINGS[0] + y + STRINGS[1] + z + "";
   }
}
