// Stand-in for SVGAPlayer's animation (com.opensource.svgaplayer; no registry here serves it), a renderer.
package com.opensource.svgaplayer

/**
 * Stand-in for SVGAPlayer's decoded animation (com.opensource.svgaplayer, not served here): the
 * stand-in parser decodes no frames, so it holds none.
 */
class SVGAVideoEntity internal constructor()
