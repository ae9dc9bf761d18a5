// Stand-in for the TuSdk image SDK (served by no registry here): a filter's adjustable parameters; nothing here draws, so it holds none.
package org.lasque.tusdk.core.seles;

public class SelesParameters {
}
