// Stand-in for the maker's runtime (com.belnevo.sfxnet): the base of property sources and sinks.
package com.belnevo.sfxnet.internal;

public interface BaseElement {
}
