// Stands in for Huawei's com.huawei.hms.feature.dynamic.IObjectWrapper (HMS dynamic-module
// library): an object handed across the module boundary.
package com.huawei.hms.feature.dynamic;

public interface IObjectWrapper {
}
