/*
 * Lays out superscripts and subscripts around a nucleus, whose height, depth and italic values it
 * reports as its own. Rendering takes one of four paths. With no scripts it returns the nucleus
 * box. For a row flagged attachToLast it renders the scripts on the row's last atom and appends
 * them after the whole row. A nucleus depth of 2, or of 0 in style 0, goes to LimitsAtom.
 * Otherwise the nucleus box is followed by script rows, placed using metrics from the current,
 * superscript and subscript environments.
 */
package latex.atom

import latex.atom.glyph.Glyph
import latex.atom.script.Scripted

class ScriptAtom(
    nucleus: Atom?,
    superscript: Atom?,
    subscript: Atom?,
    alignment: Alignment
) : Atom(), Scripted {
    var superscript: Atom? = superscript
    var subscript: Atom? = subscript
    val alignment = alignment
    var nucleus = nucleus

    /**
     * Without an explicit alignment, a non-Glyph nucleus gets LEFT-aligned scripts and a Glyph
     * nucleus gets RIGHT-aligned ones.
     */
    constructor(nucleus: Atom?, superscript: Atom?, subscript: Atom?, left: Boolean = nucleus !is Glyph) :
        this(nucleus, superscript, subscript, if (left) Alignment.LEFT else Alignment.RIGHT)

    override fun getHeight(): Int {
        return nucleus!!.getHeight()
    }

    override fun getDepth(): Int {
        return nucleus!!.getDepth()
    }

    override fun getItalic(): Int {
        return nucleus!!.getItalic()
    }

    override fun setCode(code: Int) {
        this.typeCode = code
    }


    override fun render(env: TexEnvironment): Box {
        if (superscript == null && subscript == null) { // get rid of case without scripts
            return nucleus!!.render(env)
        }
        val base = nucleus!!.baseAtom()
        if (base is RowAtom && base.attachToLast) {
            // if requested, the scripts are attached to the last atom of the row
            val row = nucleus!!.baseAtom() as RowAtom
            val last = row.lastAtom()
            val sup = superscript
            val sub = subscript
            val align = alignment
            // In the horizontal-box path, the first child of this box is the last atom's own box,
            // which nucleusBox already contains, so the loop below appends only the children after
            // it.
            val lastBox = ScriptAtom(last, sup, sub, align).render(env)
            val nucleusBox = nucleus!!.render(env)
            val box = HorizontalBox(nucleusBox)
            if (superscript != null) {
                // When there is a superscript, a negative kern equal to the last atom's offset
                // pulls the scripts back to the left.
                val kernWidth = -last!!.offset(env)
                val kern = KernBox(kernWidth, 0.0, 0.0, 0.0)
                box.recalculate(kern)
                box.children.add(kern)
                kern.tag = box.tag
            }
            val children = (lastBox as HorizontalBox).children
            for (i in 1..<children.size) {
                box.add(children[i])
            }
            return box
        }
        val style = env.style
        if (nucleus!!.getDepth() != 2 && (nucleus!!.getDepth() != 0 || style != 0)) { // get rid of simple case and make horizontal box
            val sup = superscript
            // The nucleus is rendered with its flag set to whether the superscript is absent, and
            // the previous flag is then restored, so later renders see the atom unchanged.
            val oldFlag = nucleus!!.swapFlag(sup == null)
            val nucleusBox = nucleus!!.render(env)
            nucleus!!.swapFlag(oldFlag)
            val scriptSpace = Unit.parameter("scriptspace", env)
            val spaceKern = KernBox(scriptSpace, 0.0, 0.0, 0.0)
            val font = env.fontMetrics
            val box = HorizontalBox(nucleusBox)
            var lastFont = nucleusBox.lastFont()
            if (lastFont == null) {
                lastFont = FontMetrics.defaultFont()
            }
            val supEnv = env.superscriptEnvironment()
            val subEnv = env.subscriptEnvironment()
            val subscriptKern: Double
            val superscriptMin: Double;

            val subscriptMin: Double;
            // create sub- and superscript positions
            if (base is OperatorAtom) {
                val operator = base
                val glyphInfo = operator.glyphInfo(font)
                // A large operator whose font id exceeds the standard font count gets no kern and
                // no minimum. Otherwise the subscript gets a kern equal to the operator's offset,
                // but only when a superscript is present.
                if (operator.large && glyphInfo.charFont!!.fontId > FontLoader.standardFontCount()) {
                    superscriptMin = 0.0
                    subscriptKern = 0.0
                } else if (superscript != null) {
                    subscriptKern = operator.offset(env)
                    superscriptMin = 0.0
                } else {
                    superscriptMin = 0.0
                    subscriptKern = 0.0
                }
                subscriptMin = 0.0
            } else {
                subscriptKern =
                    if (base is SymbolAtom && base.kind() == 1 && base.isMarked() && base.isLetter()) { // correction for some symbols
                        base.offset(env)
                    } else {
                        0.0
                    }
                val nucleusHeight = nucleusBox.height
                // The subscript minimum is the nucleus height less the drop for the subscript
                // style. The superscript minimum is the nucleus depth plus the size-scaled drop.
                subscriptMin = nucleusHeight - font!!.dropOf(subEnv.style)
                val nucleusDepth = nucleusBox.depth
                val supStyle = supEnv.style
                val drop = FontMetrics.SUBSCRIPT_DROP
                superscriptMin = nucleusDepth + FontMetrics.sizeFactor(supStyle) * drop * 1
            }
            val sub = subscript
            if (sub == null) { // get rid of case in which only superscript is present
                val supBox = superscript!!.render(supEnv)
                // The shift is the largest of the minimum, the style's shift, and the script
                // height less four fifths of the x-height. For example, 0.1, 0.35, height 0.6 and
                // x-height 0.45 give max(0.1, 0.35, 0.24) = 0.35.
                supBox.shift = Math.max(Math.max(superscriptMin, font!!.shiftOf(style)), supBox.height - Math.abs(font.xHeight(style, lastFont)) * 4.0 / 5.0)
                box.recalculate(supBox)
                box.children.add(supBox)
                supBox.tag = box.tag
                return box
            }
            val subBox = sub.render(subEnv)
            var width = subBox.width
            // Right-aligned scripts share the wider of the two widths, so both rows line up on the
            // same edge.
            if (superscript != null && alignment === Alignment.RIGHT) {
                val widerSup = superscript
                width = Math.max(width, widerSup!!.render(supEnv).width)
            }
            val subAlignment = alignment
            val subRow = HorizontalBox(subBox, width, subAlignment)
            subRow.recalculate(spaceKern)
            subRow.children.add(spaceKern)
            spaceKern.tag = subRow.tag // create subscript position

            val subscriptShift: Double
            // compute distance to subscript
            if (style == 0) {
                subscriptShift = font!!.displayShift(style)
            } else if (env.textEnvironment().style == style) {
                subscriptShift = font!!.textShift(style)
            } else {
                subscriptShift = font!!.scriptShift(style)
            }
            val offset = Math.max(subscriptMin, subscriptShift)
            val subDepth = subBox.depth
            // The subscript must also sit at least a quarter of the x-height plus its own depth
            // below the baseline. For example, x-height 0.44 and depth 0.1 require 0.21.
            var subscriptOffset = Math.max(offset, Math.abs(font.xHeight(style, lastFont)) / 4.0 + subDepth)
            val upper = superscript
            if (upper == null) { // case without superscript
                subRow.shift = -subscriptOffset
                box.recalculate(subRow)
                box.children.add(subRow)
                subRow.tag = box.tag
            } else {
                val supBox = upper.render(supEnv)
                val supAlignment = alignment
                val supRow = HorizontalBox(supBox, width, supAlignment)
                supRow.recalculate(spaceKern)
                supRow.children.add(spaceKern)
                spaceKern.tag = supRow.tag // create superscript position
                val rise = FontMetrics.SUPERSCRIPT_RISE
                var superscriptOffset =
                    Math.max(superscriptMin, FontMetrics.sizeFactor(style) * rise * 1) // compute distance for superscript
                val thickness = font.ruleThickness(style)
                val top: Box = supRow
                // The gap is the clear space between the superscript's bottom and the subscript's
                // top. A rule thickness of 0.04 gives minGap 0.16, so a gap of 0.1 moves the
                // subscript down by 0.06.
                val gap = superscriptOffset - supBox.depth + subscriptOffset - subBox.height
                val minGap = thickness * 4.0
                if (gap < minGap) { // if the gap between the scripts is too small...
                    subscriptOffset += minGap - gap // increase distance between subscript
                    // If the superscript's bottom still sits below four fifths of the x-height,
                    // both scripts move up by that excess, which leaves the gap unchanged.
                    val excess = Math.abs(font.xHeight(style, lastFont)) * 4.0 / 5.0 - (superscriptOffset - supBox.depth)
                    if (excess > 0.0) {
                        superscriptOffset += excess
                        subscriptOffset -= excess
                    }
                }
                val stack = VerticalBox()
                // The superscript row is shifted horizontally by subscriptKern, while the
                // subscript row stays unshifted.
                top.shift = subscriptKern
                stack.add(top)
                // The kern fills exactly the adjusted gap. The stack's height and depth are then
                // set explicitly, so the baseline lies superscriptOffset plus the superscript
                // height below the top.
                val kernHeight = superscriptOffset - supBox.depth + subscriptOffset - subBox.height
                stack.add(KernBox(0.0, kernHeight, 0.0, 0.0)) // and superscript
                stack.add(subRow)
                stack.height = superscriptOffset + supBox.height
                stack.depth = subscriptOffset + subBox.depth
                box.recalculate(stack)
                box.children.add(stack)
                stack.tag = box.tag
            }
            return box
        }
        return LimitsAtom(nucleus, superscript, subscript).render(env)
    }
}
