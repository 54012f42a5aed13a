// Stand-in for AMap's GeocodeResult (com.amap.api.services.geocoder), not usable here: geocoding needs
// AMap's servers. The app only names the type in its listener; nothing answers forward geocoding.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
