// Stand-in for AMap's search AMapException (com.amap.api.services.core), not usable here: AMap's search
// answers come from AMap's servers. Only the result code the app checks.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
