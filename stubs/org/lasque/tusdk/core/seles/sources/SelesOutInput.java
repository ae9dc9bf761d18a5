// Stand-in for the TuSdk image SDK (served by no registry here): the base of its GPU filters; nothing here draws.
package org.lasque.tusdk.core.seles.sources;

public class SelesOutInput {
}
