package com;

/**
 * Resolves a label model from a string value
 */
public interface ItemResolver<T extends LabelModel>
{
    public T resolve(String value);
}
