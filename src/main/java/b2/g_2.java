package b2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands for androidx.compose.ui.node.ComposeUiNode (R8-minified name), for its static Companion
 * only; where the code names the type it uses ComposeUiNode. g_2.a_2 stands for
 * ComposeUiNode.Companion and answers the members the code calls on it.
 */
public final class g_2 {
    /** ComposeUiNode.Companion */
    public static final a_2 m = new a_2();

    private g_2() {
    }

    /** Stands for ComposeUiNode.Companion; holds only the called members. */
    public static final class a_2 {
        private a_2() {
        }

        /** ComposeUiNode.Companion.getConstructor() */
        public Function0<ComposeUiNode> a() {
            return ComposeUiNode.Companion.getConstructor();
        }

        /** ComposeUiNode.Companion.getSetCompositeKeyHash() */
        public Function2<ComposeUiNode, Integer, Unit> b() {
            return ComposeUiNode.Companion.getSetCompositeKeyHash();
        }

        /** ComposeUiNode.Companion.getSetMeasurePolicy() */
        public Function2<ComposeUiNode, MeasurePolicy, Unit> c() {
            return ComposeUiNode.Companion.getSetMeasurePolicy();
        }

        /** ComposeUiNode.Companion.getSetModifier() */
        public Function2<ComposeUiNode, Modifier, Unit> d() {
            return ComposeUiNode.Companion.getSetModifier();
        }

        /** ComposeUiNode.Companion.getSetResolvedCompositionLocals() */
        public Function2<ComposeUiNode, CompositionLocalMap, Unit> e() {
            return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        }
    }
}
