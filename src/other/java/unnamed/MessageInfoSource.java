/*
 * Resolves schema info for a message class by asking that class's default LiteMessage instance.
 * isSupported lets callers check beforehand which classes this works for, and shared is the mode 0
 * instance.
 */
package unnamed;

public final class MessageInfoSource implements MessageInfoProvider {
   public static final MessageInfoSource shared = new MessageInfoSource(0);
   // mode 0 serves lite messages, other modes support nothing
   public final int mode;

   public MessageInfoSource(int mode) {
      this.mode = mode;
   }

   @Override
   public final MessageSchemaInfo messageInfoFor(Class type) {
      switch(this.mode) {
      case 0:
         if (LiteMessage.class.isAssignableFrom(type)) {
            try {
               // runMethod(3) on the default instance yields the info; any exception from this
               // lookup is wrapped in a RuntimeException naming the class.
               return (MessageSchemaInfo)LiteMessage.defaultInstanceFor(type.asSubclass(LiteMessage.class)).runMethod(3);
            } catch (Exception e) {
               throw new RuntimeException("Unable to get message info for ".concat(type.getName()), e);
            }
         } else {
            // Other classes go to ErrorSink.raise, and null comes back only if that call returns.
            ErrorSink.raise("Unsupported message type: ".concat(type.getName()));
            return null;
         }
      default:
         // Modes other than 0 throw here, so callers need isSupported, which returns false for
         // them.
         throw new IllegalStateException("This should never be called.");
      }
   }

   @Override
   public final boolean isSupported(Class type) {
      switch(this.mode) {
      case 0:
         return LiteMessage.class.isAssignableFrom(type);
      default:
         return false;
      }
   }
}
