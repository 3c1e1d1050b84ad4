/*
 * Keeps an ordered list of ConfigEntry2 nodes and an origin, and works out a total cost in which
 * delays add and scales multiply. The cost takes in the first node's default value, then each
 * consecutive pair through LoadContext.costBetween, then the hop from the last node back to
 * origin. toString joins the node titles.
 */
package unnamed;

import java.util.ArrayList;

public class Route {
   public ArrayList<ConfigEntry2> nodes = new ArrayList<>();
   public ConfigEntry2 origin;
   public Parameters totalCost;
    private static final String separator;

    // Decodes the separator string.
    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 98;
                    break;
                case 2:
                    key = 67;
                    break;
                case 3:
                    key = 43;
                    break;
                case 4:
                    key = 86;
                    break;
                case 5:
                    key = 56;
                    break;
                default:
                    key = 97;
                    break;
            }
            // Each character is XORed with 10 combined with a key chosen by its index modulo 7.
            chars[index] = (char) (chars[index] ^ (10 ^ key));
        }

        separator = (new String(chars)).intern();
    }

   void addNode(ConfigEntry2 cfg) {
      this.nodes.add(cfg);
   }

   /**
    * Example: a first default of delay 5 and scale 0.5 plus one step of delay 2 and scale 0.8
    * gives delay 7 and scale 0.4, before any return hop is added.
    */
   void computeCost(LoadContext loadContext) {
      boolean flag = ConfigEntry2.isFlagged();
      Parameters cost = new Parameters();
      cost.delay = 0;
      cost.scale = 1.0F;
      // With no nodes the cost stays at delay 0 and scale 1, and origin is never read.
      if (this.nodes.size() > 0) {
         ConfigEntry2 first = this.nodes.get(0);
         cost.delay += first.defaultValue.delay;
         cost.scale *= first.defaultValue.scale;

         // With flag false this visits each adjacent pair once; three nodes give pairs (0,1) and
         // (1,2).
         for(int i = 0; flag || i < this.nodes.size() - 1; ++i) {
            ConfigEntry2 from = this.nodes.get(i);
            ConfigEntry2 to = this.nodes.get(i + 1);
            Parameters step = loadContext.costBetween(from.type, to.type);
            cost.delay += step.delay;
            cost.scale *= step.scale;
         }

         if (!flag) {
            ConfigEntry2 last = this.nodes.get(this.nodes.size() - 1);
            Parameters back = loadContext.costBetween(last.type, this.origin.type);
            // The return hop counts only when the last node differs from origin in both title and
            // label, so a match on either one skips it; origin must be set here.
            if (!last.title.equals(this.origin.title) && !last.label.equals(this.origin.label)) {
               cost.delay += back.delay;
               cost.scale *= back.scale;
            }
         }
      }

      this.totalCost = cost;
   }

   @Override
   public String toString() {
	   String text = "";

      boolean flag = ConfigEntry2.isFlagged();
      // Every title, the last one included, is followed by separator.
      for(int i = 0; flag || i < this.nodes.size(); ++i) {
    	  ConfigEntry2 node = this.nodes.get(i);
    	  text = (new StringBuilder(String.valueOf(text))).append(node.title).append(separator).toString();
      }

      return text;
   }

   /**
    * Null until computeCost has run.
    */
   Parameters getTotalCost() {
      return this.totalCost;
   }
}
