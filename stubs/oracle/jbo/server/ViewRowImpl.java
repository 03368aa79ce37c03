/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo.server;

import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.StructureDef;

/** A row holding its caller's values; it is also its own structure definition. */
public class ViewRowImpl implements Row, StructureDef {

    private final String[] attributeNames;
    private final AttributeDef[] attributeDefs;
    private final Object[] values;

    /**
     * @param attributeNames the attribute names, or null
     * @param attributeDefs the attribute definitions, or null
     * @param values the attribute values, in definition order
     */
    public ViewRowImpl(String[] attributeNames, AttributeDef[] attributeDefs, Object... values) {
        this.attributeNames = attributeNames;
        this.attributeDefs = attributeDefs;
        this.values = values;
    }

    @Override
    public String[] getAttributeNames() {
        return attributeNames;
    }

    @Override
    public int getAttributeCount() {
        return values.length;
    }

    @Override
    public StructureDef getStructureDef() {
        return this;
    }

    @Override
    public AttributeDef[] getAttributeDefs() {
        return attributeDefs;
    }

    @Override
    public Object getAttribute(int index) {
        return values[index];
    }
}
