/*
 * Holds reflective handles to classes, methods, fields and constructors, looked up by name from
 * the key tables, by Class object or by field type, and routes every use of them through helpers
 * that catch failures. Static initialisation runs in source order: baseClass and the two base
 * methods are set first, then the static block fills the other handles, and the field initialisers
 * below the block run last, so the aliases there copy handles the block has already set. Callers
 * pass a handle to an invoke, construct or read helper, which asks it for its Method, Constructor
 * or Field and calls it. On failure these helpers log, reset or clear the handle, then return
 * null, false or 0. The short wrappers near the end only forward to those helpers under the names
 * other classes call.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Every helper is static and works on the shared static handles, so a handle that one caller's
 * failure path resets or clears is seen in that state by every later caller of the same handle.
 */
public final class ReflectUtil {
    /**
     * Static fields declared without an initialiser, like this one, hold null until something
     * assigns them; the static block assigns many of them, and only baseClass, baseFirstMethod and
     * baseSecondMethod are set at their declarations, before the block.
     */
    private static ClassHandle slotOwnerClass;
    public static MethodHandle mainThirdMethod;
    private static ClassHandle renderTargetClass;
    public static MethodHandle utilityThirdMethod;
    public static MethodHandle secondarySecondMethod;
    public static MethodHandle textHandlerMethod;
    public static MethodHandle secondaryThirdMethod;
    public static MethodHandle mainFourthMethod;
    public static MethodHandle utilityCommonMethod;
    private static MethodHandle spareMethodAlpha;
    public static ClassHandle mainClass;
    private static ClassHandle thirdLivingEventClass;
    public static FieldHandle triFirstField;
    public static FieldHandle viewEventSecondField;
    public static FieldHandle keyedField;
    public static MethodHandle screenTypeSecondMethod;
    public static FieldHandle blockHolderField;
    private static MethodHandle spareMethodBeta;
    public static MethodHandle auxMethod;
    public static MethodHandle alternateThirdMethod;
    public static ClassHandle auxClass;
    public static FieldHandle sharedField;
    private static ConstructorHandle spareConstructorAlpha;
    private static ClassHandle sharedKeyClass;
    public static ClassHandle hookClass;
    public static ConstructorHandle modeViewEventConstructor;
    private static MethodHandle spareMethodGamma;
    public static MethodHandle mainSecondMethod;
    public static ClassHandle secondaryClass;
    private static ClassHandle renderStateClass;
    public static MethodHandle alternateSecondMethod;
    public static ClassHandle tertiaryClass;
    private static ClassHandle otherDrawEventClass;
    private static ClassHandle slotContainerClass;
    public static MethodHandle baseThirdMethod;
    public static MethodHandle sharedMethod;
    public static FieldHandle miscField;
    public static MethodHandle renderTargetSecondMethod;
    private static ClassHandle shortViewEventClass;
    private static ClassHandle utilityClass;
    private LookupCache lookupCache;
    private static ClassHandle dualClass;
    private static MethodHandle spareMethodDelta;
    public static ConstructorHandle shortViewEventConstructor;
    public static MethodHandle mainFifthMethod;
    public static MethodHandle sharedKeyMethod;
    public static MethodHandle slotContainerMethod;
    public static MethodHandle mainFirstMethod;
    public static MethodHandle hookCheckMethod;
    private static ClassHandle flagOwnerClass;
    public static FieldHandle triSecondField;
    public static MethodHandle utilityFirstMethod;
    public static MethodHandle dualSecondMethod;
    private static MethodHandle spareMethodEpsilon;
    private static ClassHandle pairClass;
    public static ClassHandle detachedClass;
    public static MethodHandle mainNinthMethod;
    public static ConstructorHandle viewEventConstructor;
    private static ClassHandle secondLivingEventClass;
    /**
     * Initialised at its declaration so it is already set when baseFirstMethod and
     * baseSecondMethod below and the static block take it as owner, since static initialisers run
     * in source order.
     */
    public static ClassHandle baseClass = new ClassHandle(LangKeys.stringTable[701]);
    public static MethodHandle baseFifthMethod;
    public static MethodHandle alternateFirstMethod;
    public static ConstructorHandle loadEventConstructor;
    private static ClassHandle audioHandleClass;
    public static MethodHandle baseFourthMethod;
    public static MethodHandle mainSixthMethod;
    public static MethodHandle renderStateMethod;
    public static MethodHandle utilitySecondMethod;
    private static ClassHandle miscClass;
    private static ClassHandle screenEventClass;
    public static MethodHandle clientInstanceThirdMethod;
    public static FieldHandle triCommonField;
    private static MethodHandle spareMethodZeta;
    public static MethodHandle renderTargetFirstMethod;
    private static ConstructorHandle spareConstructorBeta;
    public static FieldHandle viewEventFirstField;
    /**
     * Uses the same name slot as alternateFirstMethod in the static block, which looks that name
     * up on whichever alternate class is chosen there.
     */
    public static MethodHandle baseFirstMethod = new MethodHandle(ReflectUtil.baseClass,
            LangKeys.stringTable[702]);
    public static MethodHandle baseSecondMethod = new MethodHandle(ReflectUtil.baseClass,
            LangKeys.stringTable[703]);
    public static MethodHandle mainSeventhMethod;
    public static MethodHandle pairFirstMethod;
    public static FieldHandle shortViewEventField;
    public static MethodHandle blockTypeFourthMethod;
    private static ConstructorHandle spareConstructorGamma;
    public static MethodHandle blockTypeFifthMethod;
    public static ClassHandle trailingClass;
    private static ClassHandle fourthLivingEventClass;
    private static MethodHandle spareMethodEta;
    public static FieldHandle flagField;
    private static MethodHandle spareMethodTheta;
    private static ClassHandle blockHolderClass;
    private static ClassHandle clientInstanceClass;
    public static MethodHandle screenTypeFirstMethod;
    public static FieldHandle slotOwnerField;
    public static MethodHandle blockTypeFirstMethod;
    public static ConstructorHandle sourceEventConstructor;
    private static ClassHandle textureHolderClass;
    private static FieldHandle spareFieldAlpha;
    private static MethodHandle spareMethodIota;
    private static ClassHandle loadEventClass;
    public static MethodHandle secondaryCommonMethod;
    private static ClassHandle screenTypeClass;
    private static ClassHandle blockTypeClass;
    public static MethodHandle tertiaryMethod;
    private static ClassHandle viewEventClass;
    public static MethodHandle soloMethod;
    private static ClassHandle sourceEventClass;
    private static ClassHandle soloClass;
    private static ConstructorHandle spareConstructorDelta;
    public static MethodHandle trailingMethod;
    private static MethodHandle spareMethodKappa;
    private static FieldHandle hookField;
    private CachedState cachedState;
    public static MethodHandle blockTypeThirdMethod;
    public static MethodHandle dualFirstMethod;
    private static ClassHandle firstLivingEventClass;
    private static MethodHandle spareMethodLambda;
    public static MethodHandle secondaryFirstMethod;
    private static ClassHandle probedClass;
    private static ClassHandle keyedClass;
    public static MethodHandle clientInstanceSecondMethod;
    public static MethodHandle probedMethod;
    private static ClassHandle textHandlerClass;
    private static MethodHandle spareMethodMu;
    public static ConstructorHandle drawEventConstructor;
    public static MethodHandle clientInstanceFirstMethod;
    public static MethodHandle blockTypeSecondMethod;
    public static ConstructorHandle screenEventConstructor;
    private static ClassHandle modeViewEventClass;
    private CachedSession cachedSession;
    private static FieldHandle spareFieldBeta;
    private static ClassHandle hookHolderClass;
    private static MethodHandle spareMethodNu;
    public static MethodHandle keyedMethod;
    public static MethodHandle pairSecondMethod;
    public static ConstructorHandle otherDrawEventConstructor;
    private static MethodHandle spareMethodXi;
    public static MethodHandle tertiaryCommonMethod;
    public static ClassHandle sharedClass;
    public static FieldHandle viewEventThirdField;
    public static ClassHandle alternateClass;
    public static MethodHandle mainEighthMethod;
    private static ClassHandle drawEventClass;
    private static ClassHandle triFieldClass;

    static {
        // Three more methods on baseClass, each found by name alone, with no parameter types
        // given.
        baseThirdMethod = new MethodHandle(baseClass, LangKeys.stringTable[704]);
        baseFourthMethod = new MethodHandle(baseClass, LangKeys.stringTable[705]);
        baseFifthMethod = new MethodHandle(baseClass, LangKeys.stringTable[706]);

        // Uses the first candidate that resolves, else the first candidate
        String[] candidateNames = {LangKeys.stringTable[707], LangKeys.stringTable[708]};
        // Kept apart so there is a fallback even when neither candidate loads: with candidates A
        // and B, A loaded gives A, A not loaded and B loaded gives B, and neither loaded gives A
        // again.
        ClassHandle firstCandidate = null;
        ClassHandle chosen = null;
        for (String candidateName : candidateNames) {
            ClassHandle candidate = new ClassHandle(candidateName);
            if (firstCandidate == null) {
                firstCandidate = candidate;
            }
            // The loop stops at the first candidate for which isLoaded is true, so the order of
            // candidateNames sets the preference.
            if (candidate.isLoaded()) {
                chosen = candidate;
                break;
            }
        }
        if (chosen == null) {
            chosen = firstCandidate;
        }
        // All three alternate methods below are looked up on the chosen class, so they follow
        // whichever candidate won.
        alternateClass = chosen;
        alternateFirstMethod = new MethodHandle(alternateClass, LangKeys.stringTable[702]);
        alternateSecondMethod = new MethodHandle(alternateClass, LangKeys.stringTable[709]);
        alternateThirdMethod = new MethodHandle(alternateClass, LangKeys.stringTable[710]);

        sharedClass = new ClassHandle(LangKeys.stringTable[711]);
        sharedField = new FieldHandle(sharedClass, LangKeys.stringTable[712]);
        // The method name comes from the SharedKeys table, while the class and field names above
        // come from LangKeys.
        sharedMethod = new MethodHandle(sharedClass, SharedKeys.stringTable[1018]);

        soloClass = new ClassHandle(LangKeys.stringTable[713]);
        soloMethod = new MethodHandle(soloClass, LangKeys.stringTable[714]);

        hookHolderClass = new ClassHandle(LangKeys.stringTable[715]);
        hookField = new FieldHandle(hookHolderClass, LangKeys.stringTable[716]);

        probedClass = new ClassHandle(LangKeys.stringTable[717]);
        // Only this handle on probedClass is kept; the seven after it are built and dropped at
        // once.
        probedMethod = new MethodHandle(probedClass, LangKeys.stringTable[718]);
        // Handles created without keeping a reference
        new MethodHandle(probedClass, LangKeys.stringTable[719]);
        new MethodHandle(probedClass, LangKeys.stringTable[720]);
        new MethodHandle(probedClass, LangKeys.stringTable[721]);
        new MethodHandle(probedClass, LangKeys.stringTable[722]);
        new MethodHandle(probedClass, LangKeys.stringTable[723]);
        new MethodHandle(probedClass, LangKeys.stringTable[724]);
        new MethodHandle(probedClass, LangKeys.stringTable[725]);

        pairClass = new ClassHandle(LangKeys.stringTable[726]);
        pairFirstMethod = new MethodHandle(pairClass, LangKeys.stringTable[727]);
        pairSecondMethod = new MethodHandle(pairClass, LangKeys.stringTable[728]);

        mainClass = new ClassHandle(LangKeys.stringTable[729]);
        // Of the twelve handles on mainClass, three are built without a reference (the first two
        // and the fifth), and the other nine are kept as the main methods.
        new MethodHandle(mainClass, LangKeys.stringTable[730]);
        new MethodHandle(mainClass, LangKeys.stringTable[731]);
        mainFirstMethod = new MethodHandle(mainClass, LangKeys.stringTable[732]);
        mainSecondMethod = new MethodHandle(mainClass, LangKeys.stringTable[733]);
        new MethodHandle(mainClass, LangKeys.stringTable[734]);
        mainThirdMethod = new MethodHandle(mainClass, LangKeys.stringTable[735]);
        mainFourthMethod = new MethodHandle(mainClass, LangKeys.stringTable[736]);
        mainFifthMethod = new MethodHandle(mainClass, LangKeys.stringTable[737]);
        mainSixthMethod = new MethodHandle(mainClass, LangKeys.stringTable[738]);
        mainSeventhMethod = new MethodHandle(mainClass, LangKeys.stringTable[739]);
        mainEighthMethod = new MethodHandle(mainClass, LangKeys.stringTable[740]);
        mainNinthMethod = new MethodHandle(mainClass, LangKeys.stringTable[741]);

        utilityClass = new ClassHandle(LangKeys.stringTable[742]);
        // This CommonKeys slot names a method on utilityClass, secondaryClass and tertiaryClass
        // and a field on keyedClass, so one name is looked up on four classes.
        utilityCommonMethod = new MethodHandle(utilityClass, CommonKeys.stringTable[930]);
        utilityFirstMethod = new MethodHandle(utilityClass, LangKeys.stringTable[743]);
        utilitySecondMethod = new MethodHandle(utilityClass, LangKeys.stringTable[744]);
        utilityThirdMethod = new MethodHandle(utilityClass, LangKeys.stringTable[745]);

        secondaryClass = new ClassHandle(LangKeys.stringTable[746]);
        secondaryCommonMethod = new MethodHandle(secondaryClass, CommonKeys.stringTable[930]);
        secondaryFirstMethod = new MethodHandle(secondaryClass, LangKeys.stringTable[747]);
        secondarySecondMethod = new MethodHandle(secondaryClass, LangKeys.stringTable[748]);
        secondaryThirdMethod = new MethodHandle(secondaryClass, LangKeys.stringTable[749]);

        flagOwnerClass = new ClassHandle(LangKeys.stringTable[750]);
        flagField = new FieldHandle(flagOwnerClass, LangKeys.stringTable[751]);

        // Built from a Class object rather than a table name, so this owner does not depend on a
        // string lookup; the same holds for the other handles made from a .class literal below.
        clientInstanceClass = new ClassHandle(Launcher.class);
        clientInstanceFirstMethod = new MethodHandle(clientInstanceClass, LangKeys.stringTable[752]);
        clientInstanceSecondMethod = new MethodHandle(clientInstanceClass, LangKeys.stringTable[753]);
        clientInstanceThirdMethod = new MethodHandle(clientInstanceClass, LangKeys.stringTable[754]);

        screenTypeClass = new ClassHandle(World.class);
        // Given an explicit parameter list (ElementKind, boolean), unlike the name-only handles
        // around it, which ties this lookup to that signature.
        screenTypeFirstMethod = new MethodHandle(screenTypeClass, LangKeys.stringTable[755],
                new Class[]{ElementKind.class, boolean.class});
        screenTypeSecondMethod = new MethodHandle(screenTypeClass, LangKeys.stringTable[756]);

        sharedKeyClass = new ClassHandle(LangKeys.stringTable[757]);
        sharedKeyMethod = new MethodHandle(sharedKeyClass, SharedKeys.stringTable[109]);

        auxClass = new ClassHandle(LangKeys.stringTable[758]);
        auxMethod = new MethodHandle(auxClass, LangKeys.stringTable[759]);

        screenEventClass = new ClassHandle(LangKeys.stringTable[760]);
        // construct hands the caller's arguments straight to newInstance, so a caller must pass
        // one argument per listed type, with primitives boxed; here that is a single World.
        screenEventConstructor = new ConstructorHandle(screenEventClass,
                new Class[]{World.class});

        drawEventClass = new ClassHandle(LangKeys.stringTable[761]);
        // drawEventConstructor and otherDrawEventConstructor share one signature and differ only
        // in the class they build.
        drawEventConstructor = new ConstructorHandle(drawEventClass,
                new Class[]{GuiScreenHandler.class, int.class, int.class, float.class});

        otherDrawEventClass = new ClassHandle(LangKeys.stringTable[762]);
        otherDrawEventConstructor = new ConstructorHandle(otherDrawEventClass,
                new Class[]{GuiScreenHandler.class, int.class, int.class, float.class});

        viewEventClass = new ClassHandle(LangKeys.stringTable[763]);
        // The three camera event constructors differ only after the double: three floats here, one
        // float for shortViewEventConstructor, and an int then a float for
        // modeViewEventConstructor. A Float passed where the int is expected makes newInstance
        // throw IllegalArgumentException.
        viewEventConstructor = new ConstructorHandle(viewEventClass,
                new Class[]{CameraController2.class, LivingEntity.class,
                Block.class, double.class, float.class, float.class, float.class});
        // These three field names come from the ExtraKeys table.
        viewEventFirstField = new FieldHandle(viewEventClass, ExtraKeys.stringTable[510]);
        viewEventSecondField = new FieldHandle(viewEventClass, ExtraKeys.stringTable[521]);
        viewEventThirdField = new FieldHandle(viewEventClass, ExtraKeys.stringTable[522]);

        shortViewEventClass = new ClassHandle(LangKeys.stringTable[764]);
        shortViewEventConstructor = new ConstructorHandle(shortViewEventClass,
                new Class[]{CameraController2.class, LivingEntity.class,
                Block.class, double.class, float.class});
        shortViewEventField = new FieldHandle(shortViewEventClass, LangKeys.stringTable[765]);

        modeViewEventClass = new ClassHandle(LangKeys.stringTable[766]);
        modeViewEventConstructor = new ConstructorHandle(modeViewEventClass,
                new Class[]{CameraController2.class, LivingEntity.class,
                Block.class, double.class, int.class, float.class});

        loadEventClass = new ClassHandle(LangKeys.stringTable[767]);
        loadEventConstructor = new ConstructorHandle(loadEventClass,
                new Class[]{LoadContext.class, LoadSource.class});

        // Four living-entity event classes share one five-argument signature; their constructor
        // handles are built but not stored.
        firstLivingEventClass = new ClassHandle(LangKeys.stringTable[768]);
        new ConstructorHandle(firstLivingEventClass,
                new Class[]{LivingEntity.class, EntityRenderer2.class, double.class,
                double.class, double.class});
        secondLivingEventClass = new ClassHandle(LangKeys.stringTable[769]);
        new ConstructorHandle(secondLivingEventClass,
                new Class[]{LivingEntity.class, EntityRenderer2.class, double.class,
                double.class, double.class});
        thirdLivingEventClass = new ClassHandle(LangKeys.stringTable[770]);
        new ConstructorHandle(thirdLivingEventClass,
                new Class[]{LivingEntity.class, EntityRenderer2.class, double.class,
                double.class, double.class});
        fourthLivingEventClass = new ClassHandle(LangKeys.stringTable[771]);
        new ConstructorHandle(fourthLivingEventClass,
                new Class[]{LivingEntity.class, EntityRenderer2.class, double.class,
                double.class, double.class});

        hookClass = new ClassHandle(LangKeys.stringTable[772]);
        hookCheckMethod = new MethodHandle(hookClass, LangKeys.stringTable[773]);

        triFieldClass = new ClassHandle(LangKeys.stringTable[774]);
        triCommonField = new FieldHandle(triFieldClass, CommonKeys.stringTable[993]);
        triFirstField = new FieldHandle(triFieldClass, LangKeys.stringTable[775]);
        triSecondField = new FieldHandle(triFieldClass, LangKeys.stringTable[776]);

        dualClass = new ClassHandle(LangKeys.stringTable[777]);
        dualFirstMethod = new MethodHandle(dualClass, LangKeys.stringTable[778]);
        dualSecondMethod = new MethodHandle(dualClass, LangKeys.stringTable[779]);

        sourceEventClass = new ClassHandle(LangKeys.stringTable[780]);
        sourceEventConstructor = new ConstructorHandle(sourceEventClass,
                new Class[]{EventSource.class, EventPayload.class});

        blockTypeClass = new ClassHandle(Block.class);
        blockTypeFirstMethod = new MethodHandle(blockTypeClass, LangKeys.stringTable[781]);
        new MethodHandle(blockTypeClass, LangKeys.stringTable[782]);
        blockTypeSecondMethod = new MethodHandle(blockTypeClass, LangKeys.stringTable[783]);
        blockTypeThirdMethod = new MethodHandle(blockTypeClass, LangKeys.stringTable[784]);
        // The only Block method given a parameter list, a single int.
        blockTypeFourthMethod = new MethodHandle(blockTypeClass, LangKeys.stringTable[785],
                new Class[]{int.class});
        blockTypeFifthMethod = new MethodHandle(blockTypeClass, LangKeys.stringTable[786]);

        renderStateClass = new ClassHandle(Entity.class);
        new FieldHandle(renderStateClass, LangKeys.stringTable[787]);
        new FieldHandle(renderStateClass, LangKeys.stringTable[788]);
        // The same name slot is used for renderTargetFirstMethod below, so one method name is
        // looked up on Entity and on RenderTarget.
        renderStateMethod = new MethodHandle(renderStateClass, LangKeys.stringTable[789]);
        new MethodHandle(renderStateClass, LangKeys.stringTable[790]);

        renderTargetClass = new ClassHandle(RenderTarget.class);
        renderTargetFirstMethod = new MethodHandle(renderTargetClass, LangKeys.stringTable[789]);
        renderTargetSecondMethod = new MethodHandle(renderTargetClass, LangKeys.stringTable[791]);

        audioHandleClass = new ClassHandle(Actor.class);
        new MethodHandle(audioHandleClass, LangKeys.stringTable[792]);

        textureHolderClass = new ClassHandle(ItemSlot.class);
        new MethodHandle(textureHolderClass, LangKeys.stringTable[793]);

        slotContainerClass = new ClassHandle(SlotContainer.class);
        slotContainerMethod = new MethodHandle(slotContainerClass, LangKeys.stringTable[794],
                new Class[]{int.class});

        textHandlerClass = new ClassHandle(RecordItem.class);
        textHandlerMethod = new MethodHandle(textHandlerClass, LangKeys.stringTable[795],
                new Class[]{String.class});

        miscClass = new ClassHandle(MiscKeys.stringTable[486]);
        miscField = new FieldHandle(miscClass, LangKeys.stringTable[796]);

        detachedClass = new ClassHandle(LangKeys.stringTable[797]);

        keyedClass = new ClassHandle(LangKeys.stringTable[798]);
        keyedField = new FieldHandle(keyedClass, CommonKeys.stringTable[930]);
        keyedMethod = new MethodHandle(keyedClass, LangKeys.stringTable[799]);

        blockHolderClass = new ClassHandle(BlockHolder.class);
        // Found by its field type Block.class plus a third argument, not by name.
        blockHolderField = new FieldHandle(blockHolderClass, Block.class, 0);

        slotOwnerClass = new ClassHandle(PlayerContainer.class);
        // Found by its type SlotContainer.class alone, with no name given.
        slotOwnerField = new FieldHandle(slotOwnerClass, SlotContainer.class);

        tertiaryClass = new ClassHandle(LangKeys.stringTable[800]);
        tertiaryMethod = new MethodHandle(tertiaryClass, LangKeys.stringTable[801]);
        tertiaryCommonMethod = new MethodHandle(tertiaryClass, CommonKeys.stringTable[930]);

        trailingClass = new ClassHandle(LangKeys.stringTable[802]);
        trailingMethod = new MethodHandle(trailingClass, LangKeys.stringTable[803]);
    }

    /**
     * Compares element by element with ==, so only identical Class objects match: {int.class}
     * against {Integer.class} is false, and so is a subclass against its superclass. Arrays of
     * different lengths return false before the loop, and a null array throws
     * NullPointerException.
     */
    public static boolean parametersMatch(Class<?>[] params, Class<?>[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            if (params[i] != args[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls with a null receiver, so the handle has to name a static method. A null Method from
     * the handle makes this a silent no-op, and any throw goes to reportFailure, which may reset
     * the handle for later callers.
     */
    public static void invokeStaticVoid(MethodHandle methodHandle, Object... args) {
        try {
            Method method = methodHandle.getMethod();
            if (method != null) {
                method.invoke(null, args);
                return;
            }
            return;
        } catch (Throwable t) {
            reportFailure(t, null, methodHandle, args);
        }
    }

    /**
     * The cast is inside the try: a non-String result throws ClassCastException, which
     * reportFailure treats as a generic failure and answers with a reset. A null result passes the
     * cast and comes back as null.
     */
    public static String invokeString(Object instance, MethodHandle methodHandle, Object... args) {
        try {
            Method method = methodHandle.getMethod();
            if (method != null) {
                return (String) method.invoke(instance, args);
            }
            return null;
        } catch (Throwable t) {
            reportFailure(t, instance, methodHandle, args);
            return null;
        }
    }

    /**
     * Gives the runtime class of each argument for the failure log and keeps null where an
     * argument is null; primitives arrive boxed, so {"a", null, 3} gives {String, null, Integer}.
     * A null array gives an empty one.
     */
    private static Object[] argClasses(Object[] args) {
        if (args == null) {
            return new Class[0];
        }
        Class<?>[] out = new Class[args.length];
        for (int i = 0; i < out.length; i++) {
            Object obj = args[i];
            if (obj != null) {
                out[i] = obj.getClass();
            }
        }
        return out;
    }

    /**
     * 0 comes back both when the handle gives no Method and on failure, so a caller cannot tell
     * either from a real 0. A null result throws NullPointerException while unboxing, and that is
     * caught and reported like any other failure.
     */
    public static int invokeStaticInt(MethodHandle methodHandle, Object... args) {
        try {
            Method method = methodHandle.getMethod();
            if (method != null) {
                return ((Integer) method.invoke(null, args)).intValue();
            }
            return 0;
        } catch (Throwable t) {
            reportFailure(t, null, methodHandle, args);
            return 0;
        }
    }

    /**
     * false stands alike for a missing method, a failure and a real false; a null or non-Boolean
     * result throws while unboxing and goes to reportFailure.
     */
    public static boolean invokeBoolean(Object instance, MethodHandle methodHandle, Object... args) {
        try {
            Method method = methodHandle.getMethod();
            if (method != null) {
                return ((Boolean) method.invoke(instance, args)).booleanValue();
            }
            return false;
        } catch (Throwable t) {
            reportFailure(t, instance, methodHandle, args);
            return false;
        }
    }

    /**
     * Builds the object with construct and only passes a non-null result on to checkWithHook, so a
     * failed build gives false without the hook being consulted.
     */
    public static boolean constructOk(ConstructorHandle ctorHandle, Object... args) {
        Object created = construct(ctorHandle, args);
        if (created == null) {
            return false;
        }
        return checkWithHook(created);
    }

    // Logs a failed reflective call and marks the handle as failed
    private static void reportFailure(Throwable t, Object instance, MethodHandle methodHandle, Object[] args) {
        // A throw from inside the called method arrives wrapped in InvocationTargetException; it
        // only prints the stack trace and leaves the handle as it is, since the lookup itself
        // worked.
        if (t instanceof InvocationTargetException) {
            t.printStackTrace();
            return;
        }
        // An argument mismatch logs five lines (a header, the method, the receiver, the argument
        // classes from argClasses and the argument values), then falls through to the generic
        // lines below.
        if (t instanceof IllegalArgumentException) {
            Config2.logInfo(LangKeys.stringTable[691]);
            Config2.logInfo(LangKeys.stringTable[692]
                    + methodHandle.getMethod());
            Config2.logInfo(LangKeys.stringTable[693]
                    + instance);
            Config2.logInfo(LangKeys.stringTable[694]
                    + Config2.arrayToString(argClasses(args)));
            Config2.logInfo(LangKeys.stringTable[695]
                    + Config2.arrayToString(args));
        }
        // Every failure except InvocationTargetException reaches this point; a ClassCastException
        // from an unboxing cast, for example, logs only these two lines before the reset.
        Config2.logInfo(LangKeys.stringTable[696]);
        Config2.logInfo(LangKeys.stringTable[697]
                + methodHandle.getMethod());
        // reset runs after getMethod has been logged above, so the log still shows the method that
        // failed.
        methodHandle.reset();
        t.printStackTrace();
    }

    // Passes the object to the check method of the hook object; false when anything is missing
    public static boolean checkWithHook(Object object) {
        if (object == null) {
            return false;
        }
        // hookField is read with a null receiver, so it has to be static; its value is the object
        // on which hookCheckMethod is then called, with the given object as the single argument.
        Object hook = readField(null, hookField);
        if (hook == null) {
            return false;
        }
        Object out = invokeObject(hook, hookCheckMethod, object);
        // A null result, as when invokeObject failed or the handle gave no Method, fails this test
        // and gives false.
        if (!(out instanceof Boolean)) {
            return false;
        }
        return ((Boolean) out).booleanValue();
    }

    /**
     * Returns the raw result, boxed for primitive returns; null covers a void method, a null
     * return, no Method from the handle and a failure alike.
     */
    public static Object invokeObject(Object instance, MethodHandle methodHandle, Object... args) {
        try {
            Method method = methodHandle.getMethod();
            if (method != null) {
                return method.invoke(instance, args);
            }
            return null;
        } catch (Throwable t) {
            reportFailure(t, instance, methodHandle, args);
            return null;
        }
    }

    public static void invokeVoid(Object instance, MethodHandle methodHandle, Object... args) {
        // Unlike the other instance helpers, a null receiver returns before the handle is asked
        // for its Method, so nothing is logged or reset in that case.
        if (instance == null) {
            return;
        }
        try {
            Method method = methodHandle.getMethod();
            if (method != null) {
                method.invoke(instance, args);
            }
        } catch (Throwable t) {
            reportFailure(t, instance, methodHandle, args);
        }
    }

    /** The held-item renderer's stack field, found by its type. */
    public static FieldHandle heldStackField = new FieldHandle(new ClassHandle(HeldItemRenderer.class), ItemStack2.class);

    /** The glint renderer's names for findFieldByType, readField and readStaticField. */
    public static Field getField(Class<?> ownerClass, Class<?> targetType) {
        // Delegates to findFieldByType, so it keeps that method's first-match and null rules.
        return findFieldByType(ownerClass, targetType);
    }

    /**
     * The two-argument getValue reads from the instance, while the one-argument overload below
     * reads a static field; the argument count alone picks which runs.
     */
    public static Object getValue(Object instance, FieldHandle fieldHandle) {
        return readField(instance, fieldHandle);
    }

    public static Object getValue(FieldHandle fieldHandle) {
        return readStaticField(fieldHandle);
    }

    /**
     * Looks only at fields declared on ownerClass itself, not inherited ones, and matches the type
     * exactly with ==. getDeclaredFields has no fixed order, so with two fields of the target type
     * either may come back. If setAccessible throws, the exception is caught and null is returned,
     * the same as for no match.
     */
    public static Field findFieldByType(Class<?> ownerClass, Class<?> targetType) {
        try {
            Field[] fields = ownerClass.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                if (f.getType() == targetType) {
                    f.setAccessible(true);
                    return f;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The instance form of invokeStaticInt, with the same 0-for-anything rule; with a null
     * instance a static method still runs, because Method.invoke ignores the receiver for static
     * methods.
     */
    public static int invokeInt(Object instance, MethodHandle methodHandle, Object... args) {
        try {
            Method method = methodHandle.getMethod();
            if (method != null) {
                return ((Integer) method.invoke(instance, args)).intValue();
            }
            return 0;
        } catch (Throwable t) {
            reportFailure(t, instance, methodHandle, args);
            return 0;
        }
    }

    /**
     * Only a boxed Float counts: a Double, an Integer or a null read all give fallback, so
     * readFloat(x, h, 1.0f) returns 1.0f when the field holds a double.
     */
    public static float readFloat(Object instance, FieldHandle fieldHandle, float fallback) {
        Object obj = readField(instance, fieldHandle);
        if (obj instanceof Float) {
            return ((Float) obj).floatValue();
        }
        return fallback;
    }

    /**
     * Static form of invokeObject, with the same ambiguous null result.
     */
    public static Object invokeStaticObject(MethodHandle methodHandle, Object... args) {
        try {
            Method method = methodHandle.getMethod();
            if (method != null) {
                return method.invoke(null, args);
            }
            return null;
        } catch (Throwable t) {
            reportFailure(t, null, methodHandle, args);
            return null;
        }
    }

    /**
     * Passes a null receiver, which Field.get accepts only for static fields; for an instance
     * field it throws, and readField turns that into null.
     */
    public static Object readStaticField(FieldHandle fieldHandle) {
        return readField(null, fieldHandle);
    }

    public static Object construct(ConstructorHandle ctorHandle, Object... args) {
        // getConstructor is called before the try, so anything it throws reaches the caller
        // instead of being logged here; a null constructor returns null without any logging.
        Constructor<?> constructor = ctorHandle.getConstructor();
        if (constructor == null) {
            return null;
        }
        try {
            return constructor.newInstance(args);
        } catch (Throwable t) {
            // As in reportFailure, a throw from inside the constructor only prints its stack trace
            // and keeps the handle as it is.
            if (t instanceof InvocationTargetException) {
                t.printStackTrace();
            } else {
                if (t instanceof IllegalArgumentException) {
                    Config2.logInfo(LangKeys.stringTable[691]);
                    Config2.logInfo(LangKeys.stringTable[698]
                            + ctorHandle.getConstructor());
                    Config2.logInfo(LangKeys.stringTable[694]
                            + Config2.arrayToString(argClasses(args)));
                    Config2.logInfo(LangKeys.stringTable[695]
                            + Config2.arrayToString(args));
                }
                Config2.logInfo(LangKeys.stringTable[699]);
                Config2.logInfo(LangKeys.stringTable[700]
                        + ctorHandle.getConstructor());
                // These two writes leave the handle resolved with no constructor, and the aliases
                // below that are the same handle object see that state too.
                ctorHandle.resolved = true;
                ctorHandle.constructor = null;
                t.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Failures only print a stack trace; unlike the invoke helpers, nothing is reset, so a field
     * whose read failed is tried again on the next call. A null instance reads a static field.
     */
    public static Object readField(Object instance, FieldHandle fieldHandle) {
        try {
            Field field = fieldHandle.getField();
            if (field != null) {
                return field.get(instance);
            }
            return null;
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * Static form of invokeBoolean, with the same false-for-anything rule.
     */
    public static boolean invokeStaticBoolean(MethodHandle methodHandle, Object... args) {
        try {
            Method method = methodHandle.getMethod();
            if (method != null) {
                return ((Boolean) method.invoke(null, args)).booleanValue();
            }
            return false;
        } catch (Throwable t) {
            reportFailure(t, null, methodHandle, args);
            return false;
        }
    }

    /**
     * Collects every declared field of exactly the target type, in getDeclaredFields order. No
     * match gives an empty array, while a thrown exception gives null, so callers must handle
     * both.
     */
    public static Field[] findAllFieldsByType(Class<?> ownerClass, Class<?> targetType) {
        ArrayList<Field> out = new ArrayList<>();
        try {
            Field[] fields = ownerClass.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                if (f.getType() == targetType) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out.toArray(new Field[out.size()]);
        } catch (Exception e) {
            return null;
        }
    }

    /** The same as findAllFieldsByType, under the name OverlayRenderer calls. */
    public static Field[] getFieldsOfType(Class<?> ownerClass, Class<?> targetType) {
        // Keeps findAllFieldsByType's empty-array and null results unchanged.
        return findAllFieldsByType(ownerClass, targetType);
    }

    /**
     * Finds the first field of the type, then builds a fresh ClassHandle and a FieldHandle by that
     * field's name, so the returned handle carries the owner and the name rather than the Field
     * found here. With two fields of one type it names whichever findFieldByType returned.
     */
    public static FieldHandle fieldHandleByType(Class<?> ownerClass, Class<?> targetType) {
        Field field = findFieldByType(ownerClass, targetType);
        if (field == null) {
            return null;
        }
        ClassHandle ownerHandle = new ClassHandle(ownerClass);
        return new FieldHandle(ownerHandle, field.getName());
    }

    /*
     * Hooks of a mod loader into the integrated server (LanServer). No such loader is part of this
     * program, so each handle names nothing: every existence check fails, reads give null and
     * dispatching does nothing.
     */
    public static MethodHandle serverCreatedHook = absentMethod();
    /**
     * Each of these handles is a separate object from absentMethod or absentField, so resetting
     * one never touches another.
     */
    public static MethodHandle snapshotTaker = absentMethod();
    public static MethodHandle serverStartedHook = absentMethod();
    public static MethodHandle someTarget = absentMethod();
    public static FieldHandle checkedField = absentField();
    public static FieldHandle dimensionManager = absentField();
    public static FieldHandle timerValues = absentField();
    public static FieldHandle loadEventGuard = absentField();

    // The mod loader's hook the chunk builder's start/stop listener (EmptyCallbackHandler) checks
    // for when it is made: absent here too.
    public static MethodHandle helper = absentMethod();
    // The texture atlas's hooks into a mod loader (before and after stitching, reporting a
    // broken or missing sprite, a loader-made sprite): no class of theirs is in this client, so
    // they stay absent and every call through them is a no-op.
    public static MethodHandle startHook = absentMethod();
    public static MethodHandle endHook = absentMethod();
    public static MethodHandle guard = absentMethod();
    public static MethodHandle fallbackGuard = absentMethod();
    public static MethodHandle logMethod = absentMethod();
    public static MethodHandle resolver = absentMethod();
    // The fog events under the names the camera controller posts them by: the density event and
    // its density field, and the fog-mode event.
    public static ConstructorHandle fogHook = shortViewEventConstructor;
    /**
     * These aliases copy references the static block has already set, because the block sits above
     * them; fogHook is the same object as shortViewEventConstructor, so a failure that clears one
     * clears both. Placed above the block, these lines would copy null.
     */
    public static FieldHandle fogDefault = shortViewEventField;
    /**
     * The mode event's constructor; its int parameter must receive an Integer from the caller.
     */
    public static ConstructorHandle fogHookMethod = modeViewEventConstructor;
    // The mod loader's event built from a chunk position and a player, under the names the
    // server's per-chunk player tracking (PlayerChunk) posts it by when a player stops watching.
    public static ConstructorHandle enabledTask = sourceEventConstructor;
    /**
     * enabledTask and unloadTracker are both the very same handle object as
     * sourceEventConstructor, so construct clearing it after a failure affects all three names.
     */
    public static ConstructorHandle unloadTracker = sourceEventConstructor;
    // The mod loader's mod list, which the shader block aliases (ResourceMappingLoader) read for
    // the mods' own alias files: the loader is absent here, so the check fails and nothing is read.
    public static FieldHandle reflectionSupport = absentField();
    public static FieldHandle fieldRef = absentField();
    public static MethodHandle methodRef = absentMethod();
    /**
     * The cast picks the String-taking constructor overload for the null name.
     */
    public static ClassHandle classHandle = new ClassHandle((String)null, true);
    public static FieldHandle stringField = absentField();

    // The held-item renderer's hooks into a mod loader (an item's own renderer, the equipped
    // render type, the loader's equipped-item draw, an item's own glint check): absent here too.
    public static MethodHandle glintConfig = absentMethod();
    public static FieldHandle glintField = absentField();
    public static MethodHandle renderMethod = absentMethod();
    public static MethodHandle glintTarget = absentMethod();

    public static Object invokeGlint(MethodHandle methodHandle, Object... args) {
        // Returns whatever invokeStaticObject gives, which is null when the handle yields no
        // Method or the call fails.
        return invokeStaticObject(methodHandle, args);
    }

    public static void invokeRender(MethodHandle methodHandle, Object... args) {
        // A handle that yields no Method makes this a no-op; other failures are logged through
        // reportFailure.
        invokeStaticVoid(methodHandle, args);
    }

    public static boolean invokeCheck(Object instance, MethodHandle methodHandle, Object... args) {
        // Same rules as invokeBoolean: false when the handle gives no Method or the call fails.
        return invokeBoolean(instance, methodHandle, args);
    }

    public static void callHook(MethodHandle methodHandle, Object... args) {
        invokeStaticVoid(methodHandle, args);
    }

    public static Object lookupMethod(MethodHandle methodHandle) {
        // Calls the static method with no arguments and returns the call's result, not a Method
        // object.
        return invokeStaticObject(methodHandle);
    }

    public static void invokeMethod(Object instance, MethodHandle methodHandle, Object... args) {
        // Inherits invokeVoid's early return on a null instance.
        invokeVoid(instance, methodHandle, args);
    }

    public static Object resolveValue(MethodHandle methodHandle, Object... args) {
        return invokeStaticObject(methodHandle, args);
    }

    public static Object invoke(ConstructorHandle ctorHandle, Object... args) {
        // Builds the object through construct, with null for any failure.
        return construct(ctorHandle, args);
    }

    /** Posts the event to the loader's bus; false when there is no event or no bus. */
    public static boolean isResultTrue(Object event) {
        // Forwards to checkWithHook, so the result is false unless the static hook object exists
        // and its check method returns Boolean true for this event.
        return checkWithHook(event);
    }

    public static float getFloatResult(Object instance, FieldHandle fieldHandle, float fallback) {
        // Forwards to readFloat, so fallback comes back unless the field holds a Float.
        return readFloat(instance, fieldHandle, fallback);
    }

    private static MethodHandle absentMethod() {
        // Built with no owner, name or parameter types and the flag true, then reset at once, so
        // it starts in the same reset state reportFailure leaves a failed handle in.
        MethodHandle handle = new MethodHandle(null, null, null, true);
        handle.reset();
        return handle;
    }

    private static FieldHandle absentField() {
        // The owner is given as a supplier that returns null, with the flag true; reads through it
        // go to readField, which returns null whenever getField gives no Field.
        return new FieldHandle(() -> null, true);
    }

    /** The static field's value, or null when it is missing. */
    public static Object getField(FieldHandle fieldHandle) {
        // Same as getValue(FieldHandle) and readStaticField; one argument means a static read.
        return readStaticField(fieldHandle);
    }

    /** Posts the event the constructor makes from the arguments, under the name PlayerChunk calls. */
    public static void recordUnload(ConstructorHandle ctorHandle, Object... args) {
        // The boolean from constructOk is dropped, so the caller learns nothing of a failed build
        // or a false check.
        constructOk(ctorHandle, args);
    }

    /** The static field's value, under the name ResourceMappingLoader reads it by. */
    public static Object readField(FieldHandle fieldHandle) {
        // The one-argument overload; readField(instance, handle) is the instance form, so an extra
        // argument changes which kind of read runs.
        return readStaticField(fieldHandle);
    }

    /** The same as invokeObject, under the name ResourceMappingLoader calls. */
    public static Object callMethod(Object instance, MethodHandle methodHandle, Object... args) {
        // Keeps invokeObject's rule that null stands for a missing method, a null return and a
        // failure alike.
        return invokeObject(instance, methodHandle, args);
    }

    /** A String field of the instance, or null. */
    public static String readString(Object instance, FieldHandle fieldHandle) {
        // A non-String value, such as an Integer, gives null, the same as a missing field or a
        // failed read.
        Object value = readField(instance, fieldHandle);
        return value instanceof String ? (String)value : null;
    }

    /** Calls the static method; a missing one is a silent no-op. */
    public static void dispatch(MethodHandle methodHandle, Object... args) {
        // Failures other than a missing method still go through reportFailure and are logged.
        invokeStaticVoid(methodHandle, args);
    }

    /**
     * The hooks of the mod loader some builds run under, as ResourceLoader4 reaches them: its
     * resource provider and read method, its first-person hand hook and its block entity test by
     * metadata. Like the other handles they resolve only when that code is on the class path; it
     * never is here, so ResourceLoader4 takes its fallbacks. No table slot names them, so each is
     * named after itself in the tables' style.
     */
    private static final ClassHandle modLoaderClass = new ClassHandle("ReflectUtil.modLoaderClass", true);
    /**
     * modLoaderClass is declared just above, so it is set before these four handles take it as
     * their shared owner.
     */
    public static final FieldHandle resourceProviderField = new FieldHandle(modLoaderClass, "ReflectUtil.resourceProviderField");
    /**
     * A name-only lookup with a null parameter list and the flag true, built like absentMethod but
     * given an owner and a name.
     */
    public static final MethodHandle readResourceMethod = new MethodHandle(modLoaderClass, "ReflectUtil.readResourceMethod", null, true);
    public static final MethodHandle renderHookMethod = new MethodHandle(modLoaderClass, "ReflectUtil.renderHookMethod", null, true);
    public static final MethodHandle hasBlockEntityMethod = new MethodHandle(modLoaderClass, "ReflectUtil.hasBlockEntityMethod", null, true);

    /** The static field's value (getValue), under the name ResourceLoader4 reads it by. */
    public static Object getInstance(FieldHandle fieldHandle) {
        // Forwards through getValue to readStaticField, so a missing field or a failed read gives
        // null.
        return getValue(fieldHandle);
    }

    /** invokeStaticBoolean, under the name ResourceLoader4 calls. */
    public static boolean invokeStatic(MethodHandle methodHandle, Object... args) {
        // Returns false for a missing method, a failure or a non-Boolean result, so callers have
        // to treat false as the fallback case.
        return invokeStaticBoolean(methodHandle, args);
    }

    /** invokeBoolean, under the name ResourceLoader4 calls. */
    public static boolean invoke(Object instance, MethodHandle methodHandle, Object... args) {
        // This three-argument form calls a method, while the invoke(ConstructorHandle, ...)
        // overload above builds an object.
        return invokeBoolean(instance, methodHandle, args);
    }
}
