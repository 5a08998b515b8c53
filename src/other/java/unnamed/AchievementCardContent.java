/*
 * Composable body that draws one achievement card as a column: a glyph, a title, a description,
 * and then either an unlock-date line with a link-styled line or a locked badge. Every input
 * arrives through the constructor and is read during invoke. The unlocked flag sets the glyph
 * alpha and the text colors, and it chooses which bottom branch runs. Each layout node is opened,
 * given its measure policy, local map and key hash, filled, and then closed. The start and end
 * calls must stay paired so that the composer's group stack balances.
 */
package unnamed;

import com.dalbero.jueshi.data.AchievementRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AchievementCardContent implements ComposableLambda {
   public final CardData card;
   public final boolean unlocked;
   public final String title;
   public final String description;
   /**
    * Read only in the unlocked branch, where its unlock time is passed to new Date as epoch
    * milliseconds.
    */
   public final AchievementRecord record;
   /**
    * Used only when the card is unlocked, to turn the record's unlock time into the date text.
    */
   public final SimpleDateFormat dateFormat;

   public AchievementCardContent(CardData card, boolean unlocked, String title, String description, AchievementRecord record, SimpleDateFormat dateFormat) {
      this.card = card;
      this.unlocked = unlocked;
      this.title = title;
      this.description = description;
      this.record = record;
      this.dateFormat = dateFormat;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      Integer zero = 0;
      Composer2 skipper;
      // The skip test keeps bits 1 and 16 of changed: changed = 16 gives 16 & 17 = 16, so a
      // composer that reports skipping keeps its earlier output. A value such as 17 or 0 makes the
      // card compose again.
      if ((changed & 17) == 16 && (skipper = (Composer2) composer).isSkipping()) {
         skipper.skipToGroupEnd();
      } else {
         ModifierCompanion base = ModifierCompanion.INSTANCE;
         Modifier modifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.a.h(base, 12.0F, 18.0F), 1.0F);
         Alignment alignment = EqualityPolicy.columnAlignment;
         Composer2 impl = (Composer2) composer;
         impl.startGroup(-483455358);
         // Column measuring uses the shared vertical arrangement with the column alignment; this
         // policy is set onto the node just below.
         MeasurePolicy columnPolicy = ColumnMeasure.measurePolicy(AlignmentDefaults.verticalArrangement, alignment, impl);
         impl.startGroup(-1323940314);
         int keyHash = impl.compoundKeyHash;
         CompositionState localMap = impl.currentLocalMap();
         ComposeFactory factory = ComposeNodeDefaults.nodeFactory;
         ComposeNode content = Materializers.forModifier(modifier);
         impl.startNode();
         // On first composition the node is built from the factory, and on later passes the
         // existing node is reused; the setters after this run in both cases.
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         ComposeKey setPolicy = ComposeNodeDefaults.setMeasurePolicy;
         ComposeSetters.update(impl, setPolicy, columnPolicy);
         ComposeKey setLocalMap = ComposeNodeDefaults.setLocalMap;
         ComposeSetters.update(impl, setLocalMap, localMap);
         ComposeKey setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
         // The key hash is written only while inserting or when the remembered value differs, so a
         // stable recomposition skips the write.
         if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), keyHash)) {
            ComposeNodeHelper.updateCompoundKey(keyHash, impl, keyHash, setKeyHash);
         }

         // Opens the column's content; the matching close is the final endContent call in this
         // branch.
         ComposeNodeHelper.beginContent(impl, content, impl, zero, 2058660585);
         String symbol = this.card.symbol;
         boolean isUnlocked = this.unlocked;
         float alpha;
         // Locked cards draw the glyph at 0.28 opacity and unlocked cards at full opacity.
         if (isUnlocked) {
            alpha = 1.0F;
         } else {
            alpha = 0.28F;
         }

         DeviceUtils.drawGlyph(symbol, AlignmentDefaults.alpha(base, alpha), 52.0F, impl, 3120);
         ComposeHelpersKt.spacer(impl, androidx.compose.foundation.layout.c.g(base, 12.0F));
         TextStyle titleStyle = TextDefaults.typography(impl).titleStyle;
         long titleColor;
         // Each color choice sits in its own group with its own key, so the composer can tell the
         // two branches apart when the unlocked flag flips; each start needs its end.
         if (isUnlocked) {
            impl.startGroup(278148317);
            titleColor = TextDefaults.colors(impl).accent;
            impl.endGroup(false);
         } else {
            impl.startGroup(278232172);
            // Locked titles use the content color at 0.55 alpha instead of the accent color.
            titleColor = ColorDefaults.withAlpha(0.55F, TextDefaults.colors(impl).content);
            impl.endGroup(false);
         }

         TextColors weight = TextColors.emphasis;
         ThreeArgFunction titleAlign = new ThreeArgFunction(3);
         // The title is drawn with emphasis weight, a fresh alignment function and the
         // typography's title style.
         TextComposable.text(this.title, null, titleColor, 0L, weight, null, 0L, titleAlign, 0L, 0, false, 0, 0, titleStyle, impl, 196608, 0, 64986);
         ComposeHelpersKt.spacer(impl, androidx.compose.foundation.layout.c.g(base, 6.0F));
         TextStyle bodyStyle = TextDefaults.typography(impl).bodyStyle;
         long descriptionColor;
         if (isUnlocked) {
            impl.startGroup(278655136);
            descriptionColor = TextDefaults.colors(impl).content;
            impl.endGroup(false);
         } else {
            impl.startGroup(278736108);
            descriptionColor = ColorDefaults.withAlpha(0.45F, TextDefaults.colors(impl).content);
            impl.endGroup(false);
         }

         // The description uses an 11 sp font with an 18 sp line height, overriding those values
         // from the body style.
         long lineHeight = TextDefaults.sp(18);
         long fontSize = TextDefaults.sp(11);
         ThreeArgFunction descriptionAlign = new ThreeArgFunction(3);
         TextComposable.text(this.description, null, descriptionColor, fontSize, null, null, 0L, descriptionAlign, lineHeight, 0, false, 0, 0, bodyStyle, impl, 3072, 6, 63986);
         ComposeHelpersKt.spacer(impl, androidx.compose.foundation.layout.c.g(base, 10.0F));
         if (isUnlocked) {
            impl.startGroup(279059159);
            impl.startGroup(5004770);
            AchievementRecord achievement = this.record;
            boolean recordChanged = impl.changed(achievement);
            // On first composition the remembered slot holds the empty marker, which also forces
            // one round of formatting.
            Object remembered = impl.rememberedValue();
            // Format the unlock date only when the record changes.
            if (recordChanged || remembered == EmptyMarker.INSTANCE) {
               // The formatted string is kept across recompositions until impl.changed reports a
               // different record instance.
               Date date = new Date(achievement.getUnlockedAt());
               remembered = this.dateFormat.format(date);
               impl.updateRememberedValue(remembered);
            }

            String formatted = (String) remembered;
            impl.endGroup(false);
            // Fixed prefix and suffix text surround the formatted date to build the unlocked line.
            StringBuilder builder = new StringBuilder("\u4e8e ");
            builder.append(formatted);
            builder.append(" \u8bc1\u5f97");
            String unlockedLine = builder.toString();
            long smallSize = TextDefaults.sp(10);
            // Drawn at 10 sp in the content color at 0.7 alpha.
            TextComposable.text(unlockedLine, null, ColorDefaults.withAlpha(0.7F, TextDefaults.colors(impl).content), smallSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 3072, 0, 131058);
            ComposeHelpersKt.spacer(impl, androidx.compose.foundation.layout.c.g(base, 4.0F));
            long linkSize = TextDefaults.sp(11);
            // Fixed text drawn in the link color with emphasis weight at 11 sp.
            TextComposable.text("\u2726 \u751f\u6210\u6c34\u58a8\u8bc1\u4e66 \u2197", null, TextDefaults.colors(impl).link, linkSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 199686, 0, 131026);
            impl.endGroup(false);
         } else {
            impl.startGroup(279657304);
            // The badge background is the badge color at 0.4 alpha, drawn behind a rounded clip of
            // 10.
            Modifier badge = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.b(Launcher.clip(base, SizeDefaults.rounded(10.0F)),
                  ColorDefaults.withAlpha(0.4F, TextDefaults.colors(impl).badge), ComposeHelper.defaultShape), 8.0F, 2.0F);
            impl.startGroup(733328855);
            // The badge is a box that uses the shared box alignment; its node setup below repeats
            // the column's create-or-reuse and setter steps.
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(EqualityPolicy.boxAlignment, false, impl);
            impl.startGroup(-1323940314);
            int badgeKeyHash = impl.compoundKeyHash;
            CompositionState badgeLocalMap = impl.currentLocalMap();
            ComposeNode badgeContent = Materializers.forModifier(badge);
            impl.startNode();
            if (impl.inserting) {
               // Reuses the node factory taken for the column.
               impl.createNode(factory);
            } else {
               impl.useNode();
            }

            ComposeSetters.update(impl, setPolicy, boxPolicy);
            ComposeSetters.update(impl, setLocalMap, badgeLocalMap);
            if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), badgeKeyHash)) {
               ComposeNodeHelper.updateCompoundKey(badgeKeyHash, impl, badgeKeyHash, setKeyHash);
            }

            ComposeNodeHelper.beginContent(impl, badgeContent, impl, zero, 2058660585);
            TextStyle labelStyle = TextDefaults.typography(impl).labelStyle;
            // Fixed label text at 10 sp in the content color at 0.5 alpha, using the label style.
            TextComposable.text("\u672a\u89e3\u5c01 \u00b7 \u5f85\u4f53\u609f", null, ColorDefaults.withAlpha(0.5F, TextDefaults.colors(impl).content), TextDefaults.sp(10), null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, impl, 3078, 0, 65522);
            // Closes the badge box, and the endGroup after it closes the locked branch's own
            // group, so the column's close below still balances.
            ComposeNodeHelper.endContent(impl, false, true, false, false);
            impl.endGroup(false);
         }

         // Closes the column. It runs after either branch, so each branch must leave its own
         // groups balanced before reaching it.
         ComposeNodeHelper.endContent(impl, false, true, false, false);
      }

      return Unit.INSTANCE;
   }
}
