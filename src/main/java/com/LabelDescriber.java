package com;

/**
 * Describes a binding by the string form of its handler.
 */
class LabelDescriber implements FileConverter<ComponentBinding> {
    @Override
    public String convert(ComponentBinding dataObject) {
        return  dataObject.getHandler().toString();
    }
}
