/*
 * Builds an Android View for an Operation, choosing a layout from its ortaIslem code and its
 * isCompound and isBlank flags. OperationView inflates lazily through ViewFactory.create, which
 * hands off to one of five nested builder classes. Each builder inflates its layout, finds its
 * child views and fills them from its init block via bind. SideBySideView and StackedDivisionView
 * call ViewFactory.create again when an operand is itself an Operation, so nested operations
 * become nested views. Every displayed value passes through format, which swaps the "." and ","
 * separators.
 */
package com.brasatix.kutumatik.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brasatix.kutumatik.generator.OperationGen.Operation
import com.brasatix.kutumatik.sinif3.R

class OperationView(
    val context: Context,
    val islem: Operation
) {
    /**
     * The view is built on first access, so constructing an OperationView inflates nothing.
     */
    val view: View by lazy {
        ViewFactory.create(context,islem)
    }

    companion object ViewFactory{
        fun create(context: Context,islem: Operation):View{
            // Order decides ties: the two ortaIslem checks run before the flags, and isCompound is
            // tested before isBlank, so an operation with both flags set gets a StackedView.
            return when {
                // An empty ortaIslem means a lone value, and sol must then be a Number or the cast
                // throws ClassCastException.
                islem.ortaIslem == ""    -> SimpleView(context,islem).rootView
                islem.ortaIslem == "t"   -> PrimaryDivisionView(context,islem).rootView
                islem.isCompound         -> StackedView(context,islem).rootView
                islem.isBlank            -> StackedDivisionView(context,islem).rootView
                else                     -> SideBySideView(context,islem).rootView
            }
        }
    }

    class SimpleView(private val context: Context,private val islem:Operation){
        /**
         * Inflating with a null parent means the layout_* attributes on the XML root are not
         * applied until the view is added to a container.
         */
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.simple_textview,null)
        private val numberTextView: TextView = rootView.findViewById(R.id.solSayi)


        /**
         * The property initializers above run before this block, so bind always finds the
         * looked-up TextView.
         */
        init {
            bind()
        }

        fun bind() {
            numberTextView.text = format((islem.sol as Number).toString())
        }
    }

    class SideBySideView(private val context: Context,private val islem: Operation){
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.islem_yanyana,null)
        private val solLinLay : LinearLayout = rootView.findViewById(R.id.solLinLay)
        private val solSayi = rootView.findViewById<TextView>(R.id.solSayi)
        private val sagLinLay : LinearLayout = rootView.findViewById(R.id.sagLinLay)
        private val sagSayi = rootView.findViewById<TextView>(R.id.sagSayi)
        private val ortaIslem = rootView.findViewById<TextView>(R.id.ortaIslem)

        init {
            bind()
        }

        fun bind() {
            // Any operand that is not a Number is cast to Operation, so another type here throws
            // ClassCastException.
            if(islem.sol is Number) {
                solSayi.text = format(islem.sol.toString())
            }   else{
                // Clears whatever the layout holds without triggering a relayout, then adds the
                // view built recursively for the nested operation.
                solLinLay.removeAllViewsInLayout()
                solLinLay.addView(ViewFactory.create(context,islem.sol as Operation))
            }

            if(islem.sag is Number){
                sagSayi.text = format(islem.sag.toString())
            } else {
                sagLinLay.removeAllViewsInLayout()
                sagLinLay.addView(ViewFactory.create(context,islem.sag as Operation))
            }
            // The code "," is shown as ";" and "T" is shown as empty text, which hides the
            // operator. Any other code is shown unchanged.
            if(islem.ortaIslem == ",")
                ortaIslem.text = ";"
            else if(islem.ortaIslem == "T")
                ortaIslem.text = ""///görünmez yap
            else
                ortaIslem.text = islem.ortaIslem
        }
    }

    class StackedView(private val context:Context, private val islem: Operation){
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.islem_altalta,null)
        private val ustSayi : TextView = rootView.findViewById(R.id.ustSayi)
        private val altSayi : TextView = rootView.findViewById(R.id.altSayi)
        private val ortaIslem : TextView = rootView.findViewById(R.id.ortaIslem)


        init {
            bind()
        }

        fun bind() {
            ustSayi.text = format(islem.sol.toString())
            altSayi.text = format(islem.sag.toString())
            // Only "A", "C" and "E" have their own symbols. Every other code, including an
            // unexpected one, is shown as "÷".
            ortaIslem.text = when(islem.ortaIslem) {
                "A" -> "+"
                "C" -> "x"
                "E" -> "-"
                else -> "÷"
            }
        }
    }

    class StackedDivisionView(private val context:Context,private val islem:Operation){
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.islem_bolum,null)
        private val ustLinLay : LinearLayout = rootView.findViewById(R.id.ustLinLay)
        private val ustSayi : TextView = rootView.findViewById(R.id.ustSayi)
        private val altLinLay : LinearLayout = rootView.findViewById(R.id.altLinLay)
        private val altSayi : TextView = rootView.findViewById(R.id.altSayi)

        init {
            bind()
        }

        fun bind() {
            // Unlike SideBySideView, plain Strings are also accepted as text here.
            if((islem.sol is Number) || (islem.sol is String))
                ustSayi.text = format(islem.sol.toString())
            else
            {
                ustLinLay.removeAllViewsInLayout()
                ustLinLay.addView(ViewFactory.create(context,islem.sol as Operation))
            }
            if((islem.sag is Number) || (islem.sag is String))
                altSayi.text = format(islem.sag.toString())
            else
            {
                altLinLay.removeAllViewsInLayout()
                altLinLay.addView(ViewFactory.create(context,islem.sag as Operation))
            }
        }
    }

    class PrimaryDivisionView(private val context: Context,private val islem:Operation){
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.ilkokul_bolme,null)
        private val bolunen = rootView.findViewById<TextView>(R.id.bolunen)
        private val bolen = rootView.findViewById<TextView>(R.id.bolen)
        private val bolum = rootView.findViewById<TextView>(R.id.bolum)
        private val kalan = rootView.findViewById<TextView>(R.id.kalan)

        init {
            bind()
            // INVISIBLE hides the quotient and remainder but keeps their space, so the layout does
            // not shift when they are shown.
            bolum.visibility = View.INVISIBLE
            kalan.visibility = View.INVISIBLE
        }

        fun bind() {
            // Both operands must be Numbers, or the casts throw.
            bolunen.text = format((islem.sol as Number).toString())
            bolen.text = format((islem.sag as Number).toString())
        }
    }
}
