/*
 * Holds a shared qualified-name constant for java.lang.Class.
 */
package messaging;

import names.QualifiedName;

public abstract class JavaClassDescriptor {
    public static final QualifiedName javaClassType = new QualifiedName("java.lang.Class");
}
