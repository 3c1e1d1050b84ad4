package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

/** Language dictionaries: written and read back as XML, then flattened into dotted keys; and skins read from XML. */
class DictionaryTest {

    @Test
    void aDictionaryReadFromXmlFlattensItsNestedRecordsAndLanguages() {
        Dictionary root = new Dictionary("app");
        root.addRecord("ok");
        Dictionary dialog = new Dictionary("dialog");
        dialog.addRecord("title");
        dialog.addLanguageInfo(new Feature("de"));
        root.addChild(dialog);

        XStreamFacade.registerAnnotations(Dictionary.class, XmlNode.class, XmlValueNode.class, Feature.class);
        Dictionary read = (Dictionary) XStreamFacade.readXml(new ByteArrayInputStream(XStreamFacade.toXml(root).getBytes()));
        assertEquals(List.of("app.ok", "app.dialog.title"), NodePaths.collectPaths(read));
        assertEquals(List.of("en"), read.addRecord("ok", new XmlValueNode("en", "OK")).getChildNames());

        read.getChildren().get(0).addRecord("close", new XmlValueNode("en", "Close"), new XmlValueNode("de", "Schliessen"));
        Dictionary flat = new Dictionary();
        NodePaths.copyInto(read, flat);
        assertEquals(List.of("app.ok", "app.dialog.title", "app.dialog.close"),
                flat.getRecords().stream().map(XmlNode::getName).collect(Collectors.toList()));
        assertEquals(2, flat.getRecords().get(2).getChildren().size());
        assertEquals("de", flat.findLanguageInfo("de").getCode());
        assertEquals("title", dialog.getRecords().get(0).getName());
        assertEquals("app.ok", NodePaths.localize("app.ok"));

        // a group without a code keeps the path of its parent
        Dictionary group = new Dictionary("");
        group.addRecord("cancel");
        root.addChild(group);
        assertEquals(List.of("app.ok", "app.dialog.title", "app.cancel"), NodePaths.collectPaths(root));
    }

    @Test
    void aRecordAddedAgainUnderItsNameKeepsTheNewValues() {
        Dictionary dict = new Dictionary("app");
        dict.addRecord("close", new XmlValueNode("en", "Close"));
        dict.addRecord("close", new XmlValueNode("de", "Schliessen"));
        assertEquals(1, dict.getRecordCount());
        assertEquals(List.of("de", "en"), dict.getRecords().get(0).getChildNames());
    }

    @Test
    void aSkinReadFromXmlGivesAComponentTheStyleOfItsNameOrItsKindsDefault() {
        XStreamFacade.registerAnnotations(SkinData.class, StyleDefinition.class, ComponentKey.class);
        SkinnedComponent skin = new SkinnedComponent("skin.xml");
        assertEquals("Plain", skin.getTitle());
        assertEquals(List.of("tree"), skin.getTags());

        JButton button = new JButton();
        assertEquals("default button", skin.createView(button, new ComponentKey("button")).getTitle());
        button.setName("flat");
        assertEquals("flat button", skin.createView(button, new ComponentKey("button")).getTitle());
        button.setName("unknown");
        assertEquals("default button", skin.createView(button, new ComponentKey("button")).getTitle());
        assertNull(skin.createView(button, new ComponentKey("label")));
    }
}
