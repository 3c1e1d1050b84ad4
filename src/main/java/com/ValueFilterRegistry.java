/*
 * Keeps eight lazily created lists of filters and runs them, together with the matching lists of a
 * JsonWriter, on the objects, keys and values that writer passes in. The stages are context
 * checks, before checks, key formatting, and value conversion through after filters and
 * processors. In each apply method the writer's list runs before this registry's own. A static
 * featureFlags value, shared by every instance, decides whether a stage stops at the first
 * filter's answer (flags 0) or runs every filter in turn. The unfiltered flag stays true only
 * until some list is created, and isEnabled reads it.
 */
package com;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ValueFilterRegistry
{
    /**
     * Each list stays null until its getter is first called. The apply methods test the fields for
     * null instead of calling the getters, so applying filters never creates lists.
     */
    protected List<AbstractObjectWriter> propertyFilters;
    protected List<AfterObjectWriter> nameFilters;
    protected List<PropertyCheck> beforeFilters;
    protected List<ValueResolver2> afterFilters;
    protected List<TextFormatter> valueFilters;
    protected List<ValueValidator> contextFilters;
    protected List<StringFilter> labelFilters;
    protected List<ValueResolver> processors;
    /**
     * Stays true until any getter creates a list, even one that remains empty.
     */
    protected boolean unfiltered;
    /**
     * Static, so one value steers every registry's apply methods at once.
     */
    private static int featureFlags;

    static
    {
        // At class load featureFlags is still 0, so computeFlags returns 95, the test passes and
        // featureFlags becomes 48. Later code sees nonzero flags unless setFeatureFlags changes
        // them.
        if(computeFlags() != 0)
        {
            setFeatureFlags(48);
        }
    }

    public ValueFilterRegistry()
    {
        propertyFilters = null;
        nameFilters = null;
        beforeFilters = null;
        afterFilters = null;
        valueFilters = null;
        contextFilters = null;
        labelFilters = null;
        processors = null;
        unfiltered = true;
    }

    public List<AbstractObjectWriter> getPropertyFilters()
    {
        if(propertyFilters == null)
        {
            propertyFilters = new ArrayList<>();
            // Creating any list, here or in the other getters, marks the registry as filtered for
            // isEnabled.
            unfiltered = false;

        }
        return propertyFilters;
    }

    public List<AfterObjectWriter> getNameFilters()
    {
        if(nameFilters == null)
        {
            nameFilters = new ArrayList<>();
            unfiltered = false;

        }
        return nameFilters;
    }

    public List<TextFormatter> getValueFilters()
    {
        if(valueFilters == null)
        {
            valueFilters = new ArrayList<>();
            unfiltered = false;

        }
        return valueFilters;
    }

    public List<ValueValidator> getContextFilters()
    {
        if(contextFilters == null)
        {
            contextFilters = new ArrayList<>();
            unfiltered = false;

        }
        return contextFilters;
    }

    public List<StringFilter> getLabelFilters()
    {
        if(labelFilters == null)
        {
            labelFilters = new ArrayList<>();
            unfiltered = false;

        }
        return labelFilters;
    }

    public List<PropertyCheck> getBeforeFilters()
    {
        if(beforeFilters == null)
        {
            beforeFilters = new ArrayList<>();
            unfiltered = false;

        }
        return beforeFilters;
    }

    public List<ValueResolver> getProcessors()
    {
        if(processors == null)
        {
            processors = new ArrayList<>();
            unfiltered = false;

        }
        return processors;
    }

    public List<ValueResolver2> getAfterFilters()
    {
        if(afterFilters == null)
        {
            afterFilters = new ArrayList<>();
            unfiltered = false;

        }
        return afterFilters;
    }

    /**
     * A filter is added to every list whose type it implements, so an object implementing two of
     * these interfaces lands in two lists and runs in both stages. A null filter is ignored.
     */
    public void addFilter(final Converter2 filter)
    {
        if(filter == null)
        {
            return;
        }
        if(filter instanceof ValueValidator)
        {
            getContextFilters().add((ValueValidator)filter);
        }
        if(filter instanceof TextFormatter)
        {
            getValueFilters().add((TextFormatter)filter);
        }
        if(filter instanceof ValueResolver2)
        {
            getAfterFilters().add((ValueResolver2)filter);
        }
        if(filter instanceof ValueResolver)
        {
            getProcessors().add((ValueResolver)filter);
        }
        if(filter instanceof PropertyCheck)
        {
            getBeforeFilters().add((PropertyCheck)filter);
        }
        if(filter instanceof AbstractObjectWriter)
        {
            getPropertyFilters().add((AbstractObjectWriter)filter);
        }
        if(filter instanceof AfterObjectWriter)
        {
            getNameFilters().add((AfterObjectWriter)filter);
        }
        if(filter instanceof StringFilter)
        {
            getLabelFilters().add((StringFilter)filter);
        }
    }

    /**
     * With nonzero flags, every validator of the writer and then of this registry must return
     * true, and the first false ends the check. With flags 0 the first validator found decides
     * alone. With no validators at all the result is true.
     */
    public boolean applyContextFilters(final JsonWriter writer, final Object object, final String key)
    {
        final int flags = getFeatureFlags();
        boolean b;

        
        if (writer.contextFilters != null) {
            final Iterator<ValueValidator> iterator = writer.contextFilters.iterator();
            while (iterator.hasNext()) {
                b = iterator.next().validate(writer, object, key);
                if (flags == 0) {
                    return b;
                }
                if (!b) {
                    return false;
                }
            }
        }
        
        if (contextFilters != null) {
            for (final ValueValidator valueValidator : contextFilters) {
                b = valueValidator.validate(writer, object, key);
                if (flags == 0) {
                    return b;
                }
                if (!b) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uses the same order and stopping rules as applyContextFilters, applied to
     * PropertyCheck.accept with the value included.
     */
    public boolean applyBeforeFilters(final JsonWriter writer, final Object object, final String key, final Object value)
    {
        final int flags = getFeatureFlags();
        boolean b;

        
        if (writer.beforeFilters != null) {
            final Iterator<PropertyCheck> iterator = writer.beforeFilters.iterator();
            while (iterator.hasNext()) {
                b = iterator.next().accept(object, key, value);
                if (flags == 0) {
                    return b;
                }
                if (!b) {
                    return false;
                }
            }
        }
        
        if (beforeFilters != null) {
            for (final PropertyCheck check : beforeFilters) {
                b = check.accept(object, key, value);
                if (flags == 0) {
                    return b;
                }
                if (!b) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each formatter receives the key returned by the one before it, with the writer's formatters
     * first. With flags 0 the first formatter's result is returned at once; otherwise the last
     * one's result is returned. Example: key a passed through formatters turning a into b and b
     * into c gives c. With no formatters the key comes back unchanged.
     */
    protected String applyValueFilters(final JsonWriter writer, final Object object, String key, final Object value)
    {
        final int flags = getFeatureFlags();
        String s;

        if(writer.valueFilters != null)
        {
            final Iterator<TextFormatter> iterator = writer.valueFilters.iterator();
            while (iterator.hasNext()) {
                key = iterator.next().format(object, key, value);
                if(flags == 0)
                {
                    s = key;
                    if (flags == 0) {
                        return s;
                    }
                    continue;
                }
            }
        }

        if(valueFilters != null)
        {
            for (final TextFormatter textFormatter : valueFilters) {
                s = key = textFormatter.format(object, key, value);
                if(flags == 0)
                {
                    if (flags == 0) {
                        return s;
                    }
                } else {
                    key = s;
                    if (flags == 0) {
                        continue;
                    }
                }
            }
        }
        s = key;
        return s;
    }

    protected Object processValue(final JsonWriter writer, final MemberDescriptor memberDescriptor,
                               final Object object, final String s, final Object o)
    {
        // Passes 0 as the extra argument that the full overload hands to
        // SerializerFeature.isEnabled.
        return processValue(writer, memberDescriptor, object, s, o, 0);
    }

    /**
     * Runs the value through up to four chains, each fed the previous output: writer afterFilters,
     * own afterFilters, writer processors and own processors. With nonzero flags all of them run
     * in that order. With flags 0, one resolver from the writer's afterFilters runs, then one from
     * this registry's afterFilters, which when present skips the writer's processors. After that,
     * the first processor reached returns its result at once.
     */
    protected Object processValue(final JsonWriter jsonWriter, final MemberDescriptor memberDescriptor,
                                  final Object object, final String s, Object o, final int n)
    {
        final int flags = getFeatureFlags();

        checkValue:
        if(o != null)
        {
            // Numbers and Booleans become strings when WriteNonStringValueAsString is on in the
            // writer's features or in the member's modifiers.
            if((SerializerFeature.isEnabled(jsonWriter.output.features, n, SerializerFeature.WriteNonStringValueAsString) ||
                memberDescriptor != null && (memberDescriptor.getModifiers() &
                    SerializerFeature.WriteNonStringValueAsString.mask) != 0) &&
                    (o instanceof Number || o instanceof Boolean))
            {
                String key = null;
                if(o instanceof Number && memberDescriptor != null)
                {
                    key = memberDescriptor.getKey();
                }
                // A Number whose member supplies a key is formatted with that key as a
                // DecimalFormat pattern, so 3.14159 with pattern 0.00 becomes 3.14. Booleans and
                // numbers without a key use toString, so true becomes the text true.
                if(key != null)
                {
                    o = new DecimalFormat(key).format(o);
                    if(flags == 0)
                    {
                        o = o.toString();
                    }
                }
                else
                {
                    o = o.toString();
                }
                // With nonzero flags a converted value skips the isRequired step below; with flags
                // 0 it falls through to that step.
                if(flags != 0)
                {
                    break checkValue;
                }
            }
            if(memberDescriptor != null && memberDescriptor.isRequired())
            {
                // For a required member, the value is cast to String and replaced by what
                // JsonParser.parse returns.
                o = JsonParser.parse((String)o);
            }
        }

        if(jsonWriter.afterFilters != null)
        {
            final Iterator<ValueResolver2> iterator = jsonWriter.afterFilters.iterator();
            while (iterator.hasNext()) {
                o = iterator.next().resolve(object, s, o);

                if(flags == 0)
                {
                    break;
                }
            }
        }
        afterFilterStage:
        {
            if(afterFilters != null)
            {
                for (final ValueResolver2 valueResolver2 : afterFilters) {
                    o = valueResolver2.resolve(object, s, o);

                    if(flags == 0)
                    {
                        // Leaving the labeled block skips the writer's processors and goes
                        // straight to this registry's.
                        break afterFilterStage;
                    }
                }
            }
            if(jsonWriter.processors != null)
            {
                final Iterator<ValueResolver> iterator3 = jsonWriter.processors.iterator();
                while (iterator3.hasNext()) {
                    o = iterator3.next().process(memberDescriptor, object, s, o);

                    if(flags == 0)
                    {
                        final Object o2 = o;
                        return o2;
                    }
                }
            }
        }
        if(processors != null)
        {
            for (final ValueResolver valueResolver : processors) {
                o = valueResolver.process(memberDescriptor, object, s, o);

                if(flags == 0)
                {
                    final Object o2 = o;
                    return o2;
                }
            }
        }
        final Object o2 = o;
        return o2;
    }

    protected boolean isEnabled(final JsonWriter jsonWriter)
    {
        // True only when the output writes directly and both this registry and the writer still
        // have unfiltered set.
        return jsonWriter.output.directWrite && unfiltered && jsonWriter.unfiltered;
    }

    public static void setFeatureFlags(int flags)
    {
        featureFlags = flags;
    }

    public static int getFeatureFlags()
    {
        return featureFlags;
    }

    /**
     * Returns 95 while featureFlags is 0 and 0 otherwise. The static initializer uses this once to
     * seed the flags.
     */
    public static int computeFlags()
    {
        if(getFeatureFlags() == 0)
        {
            return 95;
        }
        return 0;
    }
}
