/*
 * Success and Error each receive any number of untyped result values.
 */
package com.melmera.campuswashingbusiness.base;

public interface NetWorkListener {
    void Success(Object... backParams);

    void Error(Object... backParams);
}
