// Stand-in for the Baidu map SDK (not rebuilt here): a POI of the base map (the stand-in's map has none to tap).
package com.baidu.mapapi.map;

public final class MapPoi {
}
