/*
 * Stand-in for the oracle.jbo framework, so that the library can build and run here: a real host
 * brings the real framework. It reports only what its caller put in.
 */
package oracle.jbo.server;

import oracle.jbo.AttributeDef;

/** An attribute definition of a given kind. */
public class AttributeDefImpl implements AttributeDef {

    private final int attributeKind;

    /** @param attributeKind one of the ATTR_ constants, or any other number for a plain value */
    public AttributeDefImpl(int attributeKind) {
        this.attributeKind = attributeKind;
    }

    @Override
    public int getAttributeKind() {
        return attributeKind;
    }
}
