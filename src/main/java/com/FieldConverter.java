package com;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.ArrayList;
import java.util.List;

public class FieldConverter implements Converter {
    @Override
    public boolean canConvert(Class type) {
        return XmlValueNode.class.getCanonicalName().equals(type.getCanonicalName());
    }

    @Override
    public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
        XmlValueNode vn = (XmlValueNode) source;
        if (vn.getName() != null) {
            writer.addAttribute(str(3), vn.getName());
        }

        if (vn.getSeparator() != null) {
            writer.addAttribute(str(8), vn.getSeparator().toString());
        }

        if (vn.getValue() != null) {
            writer.addAttribute(str(6), vn.getValue());
        }

        if ((vn.getEntries() != null && vn.getEntries().size() == 1) && (vn.getChildren() == null || vn.getChildren().size() == 0)) {
            Token token = vn.getEntry(0);
            if (token.getId() != null) {
                writer.addAttribute(str(1), token.getId());
            }
            writer.setValue(token.getText());
        }
        else if ((vn.getChildren() != null && vn.getChildren().size() == 1) && (vn.getEntries() == null || vn.getEntries().size() == 0)) {
            ToolTip t = vn.getChild(0);
            if (ResultXmlConverter.hasPrimary(t)) {
                writer.addAttribute(str(15), t.getIndex().toString());
            }
            if (ResultXmlConverter.hasSecondary(t)) {
                writer.addAttribute(str(0), t.getLayout().toString());
            }
            if (ResultXmlConverter.hasNonDefaultKind(t)) {
                writer.addAttribute(str(10), t.getAnchor().toString());
            }
            writer.addAttribute(str(1), str(14));
            writer.setValue(t.getText());
        } else {
            if ((vn.getEntries() != null && vn.getEntries().size() > 0) || (vn.getChildren() != null && vn.getChildren().size() > 0)) {
                context.convertAnother(vn.getEntries());
                context.convertAnother(vn.getChildren());
            } else {
                writer.setValue("");
            }
        }
    }

    @Override
    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        XmlValueNode ret = new XmlValueNode();
        ret.setName(reader.getAttribute(str(16)));
        String separatorToken = reader.getAttribute(str(9));
        ret.setSeparator(separatorToken != null ? separatorToken.charAt(0) : null);
        ret.setValue(reader.getAttribute(str(13)));

        String id = reader.getAttribute(str(7));
        Alignment kind = ResultXmlConverter.parseKind(reader.getAttribute(str(5)));
        Alignment2 layout = ResultXmlConverter.parseScale(reader.getAttribute(str(11)));
        Integer index = ResultXmlConverter.parseInteger(reader.getAttribute(str(12)));
        String toolTip = reader.getValue();

        List<Token> entries = new ArrayList<>();
        List<ToolTip> children = new ArrayList<>();

        while (reader.hasMoreChildren()) {
            reader.moveDown();
            if (reader.getNodeName().equals(str(4))) {
                entries.add((Token) context.convertAnother(ret, Token.class));
            } else if (reader.getNodeName().equals(str(2))) {
                children.add((ToolTip) context.convertAnother(ret, ToolTip.class));
            }
            reader.moveUp();
        }

        if (entries.size() != 0 || children.size() != 0) {
            ret.setEntries(entries.size() > 0 ? entries : null);
            ret.setChildren(children.size() > 0 ? children : null);
        } else {
            if (id != null && id.equals(str(14))) {
                ToolTip t = new ToolTip(kind, layout, index, toolTip);
                ret.setChildren(CollectionUtils.newListFrom(t));
                ret.setEntries((List<Token>) null);
            } else {
                ret.setEntries(CollectionUtils.newListFrom(new Token(toolTip, id)));
                ret.setChildren((List<ToolTip>) null);
            }
        }

        return ret;
    }

    private static final String[] strings;

    // The string table is stored in two packed parts, each decoded with its own seed.
    static {
        String[] s = new String[17];
        java.util.Arrays.fill(s, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0003';
        int pos = -1;
        int seed = 58;
        boolean secondPart = false;

        for (;;) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int keyByte;
                switch (k % 7) {
                    case 0:
                        keyByte = 109;
                        break;
                    case 1:
                        keyByte = 60;
                        break;
                    case 2:
                        keyByte = 109;
                        break;
                    case 3:
                        keyByte = 109;
                        break;
                    case 4:
                        keyByte = 101;
                        break;
                    case 5:
                        keyByte = 7;
                        break;
                    default:
                        keyByte = 102;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (seed ^ keyByte));
            }
            s[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0005';
            pos = -1;
            seed = 93;
            secondPart = true;
        }

        strings = s;
    }

    private static String str(int i) {
        return strings[i];
    }
}
