// Stand-in for SVGAPlayer-Android 2.x SVGAVideoEntity: a parsed SVGA animation. The SVGA parser and renderer are not
// rebuilt; the project only passes entities it is handed on to SVGADrawable, so this plain stand-in holds nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
