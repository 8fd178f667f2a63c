/*
 * A Java bridge that lets Kotlin code which emits Box layouts by hand reach Compose members. Each
 * method forwards to exactly one Compose function or ComposeUiNode companion getter. The getters
 * come back cast to raw function types, so the node and value arguments are checked only when the
 * function is invoked. Every method that takes a Composer must be called during composition, with
 * the composer of the surrounding group.
 */
package app.postlist;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Reaches the Compose members that Kotlin may not name (internal or @PublishedApi, or composable
 * functions called with an explicit composer), for the Box blocks written at Composer level.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternalInJava"})
public final class ComposeJvm {
    // A changed mask of 0 marks alignment and propagate as unknown, so Compose compares them
    // itself before reusing the remembered policy.
    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagate, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagate, composer, 0);
    }

    public static Function0<Object> uiNodeConstructor() {
        // A raw cast: the factory's result type is checked only where the created node is used.
        return (Function0) ComposeUiNode.Companion.getConstructor();
    }

    // The setters here take the node first and the value second; wrong argument types fail only
    // when the setter is invoked.
    public static Function2<Object, Object, Unit> setMeasurePolicy() {
        return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<Object, Object, Unit> setResolvedCompositionLocals() {
        return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    // The returned function materializes the modifier for the composer it is given; its Int
    // argument is the changed mask.
    public static Function3<Object, Composer, Integer, Unit> modifierMaterializerOf(Modifier modifier) {
        return (Function3) LayoutKt.modifierMaterializerOf(modifier);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    // Always the same singleton, so every Box content block gets the same BoxScope receiver.
    public static BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }

    // A changed mask of 0 makes Compose check the resource id itself.
    public static Painter painterResource(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    // The changed and defaults masks are forwarded untouched: the bits in defaults tell Image
    // which optional parameters to replace with its own defaults.
    public static void Image(Painter painter, String description, Modifier modifier, Alignment alignment,
                             ContentScale scale, float alpha, ColorFilter filter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, description, modifier, alignment, scale, alpha, filter, composer, changed, defaults);
    }
}
