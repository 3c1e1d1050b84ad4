package com;

import com.icons.CombineOp;
import com.icons.CombineRule;
import com.icons.FileFilterBase;
import com.icons.IdentityRule;
import com.icons.ResourceAnchor;
import com.icons.SelectRule;
import com.icons.VisibleFileFilter;
import com.icons.XorRule;

import java.awt.geom.AffineTransform;
import java.util.Arrays;
import java.util.List;

public final class Rules {

    public static final List<String> namesInOrder;
    public static final IdentityRule identityRule;
    public static final VisibleFileFilter negateRule;
    public static final ResourceAnchor emptyRule;
    public static final CombineRule andRule;
    public static final SelectRule selectRule;
    public static final XorRule xorRule;
    public static final CombineRule orRule;
    public static final List<FileFilterBase> ruleList;
    public static final FileOrderComparator ruleSet;
    public static final AffineTransform shiftX;
    public static final AffineTransform shiftY;
    public static final AffineTransform shiftXY;
    public static boolean initialized;

    static {
        // Decodes the packed string table, chunk by chunk, in two parts.
        String[] decoded = new String[8];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0003';
        int pos = -1;
        int key = 23;
        boolean lastPart = false;

        while (true) {
            ++pos;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 19;
                        break;
                    case 1:
                        mask = 45;
                        break;
                    case 2:
                        mask = 75;
                        break;
                    case 3:
                        mask = 86;
                        break;
                    case 4:
                        mask = 102;
                        break;
                    case 5:
                        mask = 70;
                        break;
                    default:
                        mask = 126;
                        break;
                }

                chars[i] = (char) (chars[i] ^ (key ^ mask));
            }

            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }

            if (lastPart) {
                break;
            }

            packed = "";
            packedLength = packed.length();
            chunkLength = '\b';
            pos = -1;
            key = 126;
            lastPart = true;
        }

        namesInOrder = Arrays.asList(new String[]{decoded[7], decoded[4], decoded[1], decoded[3], decoded[2], decoded[5], decoded[6], decoded[0]});
        identityRule = new IdentityRule();
        negateRule = new VisibleFileFilter();
        emptyRule = new ResourceAnchor();
        andRule = new CombineRule(CombineOp.AND, emptyRule, negateRule);
        selectRule = new SelectRule();
        xorRule = new XorRule();
        orRule = new CombineRule(CombineOp.OR, xorRule, emptyRule);
        ruleList = Arrays.asList(new FileFilterBase[]{identityRule, orRule, emptyRule});
        ruleSet = new FileOrderComparator();
        shiftX = new AffineTransform();
        shiftY = new AffineTransform();
        shiftXY = new AffineTransform();
        shiftX.translate(1.0D, 0.0D);
        shiftY.translate(0.0D, 1.0D);
        shiftXY.translate(1.0D, 1.0D);
        initialized = false;
    }

}
