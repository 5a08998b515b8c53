/*
 * Draws a layer's content through a render node, using ModernRenderNode from API 29 on and
 * LegacyRenderNode before that. Property updates arrive as bit flags in updateLayerProperties,
 * which pushes only the flagged values to the node and decides whether a redraw is needed. A
 * hardware draw re-records the display list only when dirty, while a software draw replays the
 * draw block with the cached matrix each time. matrixCache serves the mapping methods and must be
 * invalidated after moves, resizes and transform changes. setDirty reports every dirty change to
 * the owner view, and destroy and reuse move the layer into and out of the owner's weak cache.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * 基于 RenderNode 的绘制层：记录显示列表，维护变换矩阵与轮廓裁剪。
 */
public final class NodeRenderLayer implements RenderLayer {
    
    public final OwnerView ownerView;
    /**
     * Canvas holder passed to renderNode.record whenever a display list is recorded.
     */
    public final LayerCanvasHolder pathCache;
    public final RenderNodeApi renderNode;
    /**
     * Created lazily the first time the software path draws with alpha below 1, then reused.
     */
    public LayerPaint layerPaint;
    /**
     * True when the display list must be re-recorded; change it only through setDirty so the owner
     * view is told.
     */
    public boolean isDirty;
    
    /**
     * Caches the node's forward and inverse matrices, which are stale after any move, resize or
     * transform change unless invalidated.
     */
    public final LayerMatrixCache matrixCache;
    /**
     * Holds the draw block from the constructor or reuse; draw and updateDisplayList invoke it on
     * a canvas, and it is null after destroy.
     */
    public Callback1 outline;
    public final OutlineResolver outlineBuilder;
    /**
     * The previous call's mutated fields, ORed into the next call's flags so those properties are
     * applied again.
     */
    public int prevFlags;
    /**
     * Invoked when elevation becomes positive while the last hardware draw did not enable Z
     * ordering.
     */
    public Callback layerBlock;
    /**
     * Transform origin as two packed floats, x in the high 32 bits and y in the low 32 bits, used
     * as fractions of width and height to place the pivot.
     */
    public long size;
    /**
     * Set by each hardware draw to whether Z ordering was enabled, i.e. whether elevation was
     * positive.
     */
    public boolean isLayerUsed;
    public boolean isDestroyed;
    
    public NodeRenderLayer(OwnerView ownerView, LayerDrawBlock block, LayerInvalidateBlock layerBlock) {
        this.ownerView = ownerView;
        this.outline = block;
        this.layerBlock = layerBlock;
        this.outlineBuilder = new OutlineResolver(ownerView.getDensity());
        this.matrixCache = new LayerMatrixCache(LayerMatrixFunctions.renderNodeMatrix);
        this.pathCache = new LayerCanvasHolder(12);
        this.size = TransformOrigins.center;
        
        // Clipping to bounds starts off and is turned on only later by the layer's clip
        // properties.
        RenderNodeApi renderNode = Build.VERSION.SDK_INT >= 29 ? new ModernRenderNode() : new LegacyRenderNode(ownerView);
        renderNode.enableOverlappingRendering();
        renderNode.setClipToBounds(false);
        this.renderNode = renderNode;
    }
    
    /**
     * 绘制到画布
     */
    @Override
    public final void draw(DrawCanvas canvas) {
        Canvas nativeCanvas = EmptyCanvasHolder.canvas;
        Canvas androidCanvas = ((AndroidDrawCanvas) canvas).nativeCanvas;
        
        // Hardware canvases draw the recorded display list, while software canvases replay the
        // draw block directly.
        if (androidCanvas.isHardwareAccelerated()) {
            updateDisplayList();
            // Z ordering is enabled only around this draw when elevation is positive, and the
            // result is kept for updateLayerProperties.
            isLayerUsed = renderNode.getElevation() > 0.0f;
            if (isLayerUsed) {
                canvas.enableZ();
            }
            RenderNodeApi renderNode = this.renderNode;
            Canvas displayCanvas = ((AndroidDrawCanvas) canvas).nativeCanvas;
            renderNode.drawInto(displayCanvas);
            if (isLayerUsed) {
                canvas.disableZ();
            }
        } else {
            float left = renderNode.getLeft();
            float top = renderNode.getTop();
            float right = renderNode.getRight();
            float bottom = renderNode.getBottom();
            
            // Alpha below 1 draws into an offscreen layer with that alpha, so the whole content
            // fades together.
            if (renderNode.getAlpha() < 1.0f) {
                LayerPaint layerPaint = this.layerPaint;
                if (layerPaint == null) {
                    LayerPaint composePaint = ObjectEquality.createPaint();
                    this.layerPaint = composePaint;
                    layerPaint = composePaint;
                }
                layerPaint.setAlpha(renderNode.getAlpha());
                androidCanvas.saveLayer(left, top, right, bottom, layerPaint.nativePaint);
            } else {
                canvas.save();
            }
            
            // Applies the node's position and then its cached transform, doing by hand what the
            // render node does on the hardware path.
            canvas.translate(left, top);
            canvas.concat(matrixCache.calculateMatrix(renderNode));
            
            if (renderNode.getClipToOutline() || renderNode.getClipToBounds()) {
                outlineBuilder.clipToOutline(canvas);
            }
            
            Callback1 outline = this.outline;
            if (outline != null) {
                outline.invoke(canvas);
            }
            canvas.restore();
            // A software draw leaves nothing to re-record, so the layer counts as clean
            // afterwards.
            setDirty(false);
        }
    }
    
    /**
     * Maps a point through the transform, or through its inverse when inverse is true; a transform
     * without an inverse yields Offsets.infinite.
     */
    @Override
    public final long mapOffset(long position, boolean inverse) {
        RenderNodeApi renderNode = this.renderNode;
        LayerMatrixCache matrixCache = this.matrixCache;
        
        if (inverse) {
            float[] inverseMatrix = matrixCache.calculateInverseMatrix(renderNode);
            if (inverseMatrix != null) {
                return Matrices.mapPoint(inverseMatrix, position);
            }
            return Offsets.infinite;
        } else {
            float[] forwardMatrix = matrixCache.calculateMatrix(renderNode);
            return Matrices.mapPoint(forwardMatrix, position);
        }
    }
    
    /**
     * newSize holds the width in the high 32 bits and the height in the low 32 bits, e.g. (200L <<
     * 32) | 100 gives 200 by 100.
     */
    @Override
    public final void resize(long newSize) {
        int width = (int) (newSize >> 32);
        int height = (int) (newSize & 0xFFFFFFFFL);
        
        long oldSize = this.size;
        int unused = TransformOrigins.code;
        float oldWidth = Float.intBitsToFloat((int) (oldSize >> 32));
        
        RenderNodeApi renderNode = this.renderNode;
        // The pivot is the origin fraction times the new size; with an origin x of 0.5 and a width
        // of 200, pivot x is 100.
        renderNode.setPivotX(oldWidth * width);
        float oldHeight = Float.intBitsToFloat((int) (this.size & 0xFFFFFFFFL));
        renderNode.setPivotY(oldHeight * height);
        
        // The outline, the invalidation and the matrix reset run only when setPosition reports
        // that the bounds changed.
        if (renderNode.setPosition(renderNode.getLeft(), renderNode.getTop(), renderNode.getLeft() + width, renderNode.getTop() + height)) {
            long outlineSize = ComposeDimens.sizeOf((float) width, (float) height);
            OutlineResolver outlineBuilder = this.outlineBuilder;
            // The outline size is replaced only when it differs, which also marks the resolver
            // cache for rebuild.
            if (!Sizes.equal(outlineBuilder.size, outlineSize)) {
                outlineBuilder.size = outlineSize;
                outlineBuilder.cacheDirty = true;
            }
            renderNode.setOutline(outlineBuilder.getOutline());
            
            // A layer that is already dirty or destroyed does not ask the owner to redraw again.
            if (!isDirty && !isDestroyed) {
                ownerView.invalidate();
                setDirty(true);
            }
            matrixCache.invalidate();
        }
    }
    
    /**
     * Combines the caller's matrix with this layer's forward transform.
     */
    @Override
    public final void transformInto(float[] matrix) {
        float[] transform = matrixCache.calculateMatrix(renderNode);
        Matrices.multiply(matrix, transform);
    }
    
    /**
     * Releases the display list and callbacks, marks the layer destroyed and adds it to the
     * owner's weak layer cache.
     */
    @Override
    public final void destroy() {
        RenderNodeApi renderNode = this.renderNode;
        if (renderNode.hasDisplayList()) {
            renderNode.discardDisplayList();
        }
        
        outline = null;
        layerBlock = null;
        isDestroyed = true;
        // Clearing the dirty flag here also notifies the owner through setDirty.
        setDirty(false);
        
        OwnerView ownerView = this.ownerView;
        ownerView.observationClearRequested = true;
        if (ownerView.viewLayersContainer != null) {
            LayerConfig noop = ViewLayers.config;
        }
        
        // 先清掉已被回收的弱引用，再把本层放入缓存
        Reference ref;
        WeakLayerCache layerRefs = ownerView.layerCache;
        // The loop stops at the first null poll, which means the queue is empty.
        do {
            ref = ((ReferenceQueue) layerRefs.queue).poll();
            if (ref != null) {
                ((ObjectVector) layerRefs.values).remove(ref);
            }
        } while (ref != null);
        
        ((ObjectVector) layerRefs.values).add(new WeakReference<>(this, (ReferenceQueue) layerRefs.queue));
    }
    
    /**
     * A transform without an inverse collapses the bounds to the empty rectangle at 0,0 rather
     * than mapping them.
     */
    @Override
    public final void mapBounds(MutableBounds bounds, boolean inverse) {
        RenderNodeApi renderNode = this.renderNode;
        LayerMatrixCache matrixCache = this.matrixCache;
        
        if (inverse) {
            float[] inverseMatrix = matrixCache.calculateInverseMatrix(renderNode);
            if (inverseMatrix == null) {
                bounds.left = 0.0f;
                bounds.top = 0.0f;
                bounds.right = 0.0f;
                bounds.bottom = 0.0f;
                return;
            }
            Matrices.mapRect(inverseMatrix, bounds);
        } else {
            float[] forwardMatrix = matrixCache.calculateMatrix(renderNode);
            Matrices.mapRect(forwardMatrix, bounds);
        }
    }
    
    /**
     * Applies the inverse transform to matrix, and leaves matrix unchanged when no inverse exists.
     */
    @Override
    public final void concatMatrix(float[] matrix) {
        float[] outline = matrixCache.calculateInverseMatrix(renderNode);
        if (outline != null) {
            Matrices.multiply(matrix, outline);
        }
    }
    
    @Override
    public final void move(long offset) {
        RenderNodeApi renderNode = this.renderNode;
        int oldX = renderNode.getLeft();
        int oldY = renderNode.getTop();
        
        int unused = IntOffsets.code;
        int newX = (int) (offset >> 32);
        int newY = (int) (offset & 0xFFFFFFFFL);
        
        if (oldX == newX && oldY == newY) {
            return;
        }
        
        if (oldX != newX) {
            renderNode.offsetLeftAndRight(newX - oldX);
        }
        if (oldY != newY) {
            renderNode.offsetTopAndBottom(newY - oldY);
        }
        
        // A move keeps the display list; only the owner is notified and the cached matrices are
        // dropped.
        DescendantInvalidation.instance.onDescendantInvalidated(ownerView);
        matrixCache.invalidate();
    }
    
    /**
     * Re-records only when dirty or when the node has no display list yet, as on the first draw or
     * after a discard.
     */
    @Override
    public final void updateDisplayList() {
        boolean dirty = isDirty;
        RenderNodeApi renderNode = this.renderNode;
        
        if (dirty || !renderNode.hasDisplayList()) {
            OutlineResolver outlineBuilder;
            LayerPath outlinePath;
            // A clip path is passed only when the node clips to its outline and the resolver uses
            // a path for that clip.
            if (renderNode.getClipToOutline() && (outlineBuilder = this.outlineBuilder).usePathForClip) {
                outlineBuilder.updateCache();
                outlinePath = outlineBuilder.outlinePath;
            } else {
                outlinePath = null;
            }
            
            Callback1 layer = this.outline;
            // After destroy the draw block is null, so nothing is recorded, yet the dirty flag is
            // still cleared.
            if (layer != null) {
                renderNode.record(pathCache, outlinePath, layer);
            }
            setDirty(false);
        }
    }
    
    /**
     * Bits in flags: 1 scaleX, 2 scaleY, 4 alpha, 8 and 0x10 translation, 0x20 elevation, 0x40 and
     * 0x80 shadow colors, 0x100 to 0x400 rotations, 0x800 camera distance, 0x1000 transform
     * origin, 0x6000 clip and shape, 0x8000 compositing, 0x20000 render effect.
     */
    @Override
    public final void updateLayerProperties(LayerProperties properties, Direction layoutDirection,
                                           LayoutDensity density) {
        int flags = properties.mutatedFields | this.prevFlags;
        RenderNodeApi renderNode;
        
        if ((flags & 0x1000) != 0) {
            this.size = properties.transformOrigin;
        }
        
        renderNode = this.renderNode;
        // Captured before any change so the end of the method can tell whether path clipping
        // switched on or off.
        boolean wasOutlineClipped = renderNode.getClipToOutline() && outlineBuilder.usePathForClip;
        
        if ((flags & 1) != 0) {
            renderNode.setScaleX(properties.scaleX);
        }
        if ((flags & 2) != 0) {
            renderNode.setScaleY(properties.scaleY);
        }
        if ((flags & 4) != 0) {
            renderNode.setAlpha(properties.alpha);
        }
        if ((flags & 8) != 0) {
            renderNode.updateTranslationX();
        }
        if ((flags & 0x10) != 0) {
            renderNode.updateTranslationY();
        }
        if ((flags & 0x20) != 0) {
            renderNode.setElevation(properties.shadowElevation);
        }
        if ((flags & 0x40) != 0) {
            renderNode.setAmbientShadowColor(GraphicsDefaults.toArgb(properties.ambientShadowColor));
        }
        if ((flags & 0x80) != 0) {
            renderNode.setSpotShadowColor(GraphicsDefaults.toArgb(properties.spotShadowColor));
        }
        if ((flags & 0x400) != 0) {
            renderNode.updateRotationZ();
        }
        if ((flags & 0x100) != 0) {
            renderNode.updateRotationX();
        }
        if ((flags & 0x200) != 0) {
            renderNode.updateRotationY();
        }
        if ((flags & 0x800) != 0) {
            renderNode.setCameraDistance(properties.cameraDistance);
        }
        // The pivot is recomputed from the origin fractions and the current node size, with the
        // same formula resize uses.
        if ((flags & 0x1000) != 0) {
            long size_ = this.size;
            int unused = TransformOrigins.code;
            float widthRatio = Float.intBitsToFloat((int) (size_ >> 32));
            renderNode.setPivotX(widthRatio * renderNode.getWidth());
            float heightRatio = Float.intBitsToFloat((int) (this.size & 0xFFFFFFFFL));
            renderNode.setPivotY(heightRatio * renderNode.getHeight());
        }
        
        // A clip with a non-rectangle shape clips to the outline, a clip with the rectangle shape
        // clips to bounds, and no clip leaves both off.
        boolean hasOutline = properties.clip && properties.shape != GraphicsDefaults.rectangleShape;
        boolean isDefaultShape = properties.clip && properties.shape == GraphicsDefaults.rectangleShape;
        
        if ((flags & 0x6000) != 0) {
            renderNode.setClipToOutline(hasOutline);
            renderNode.setClipToBounds(isDefaultShape);
        }
        if ((flags & 0x20000) != 0) {
            renderNode.updateRenderEffect();
        }
        if ((flags & 0x8000) != 0) {
            renderNode.updateCompositingStrategy();
        }
        
        // The resolver is updated on every call, but the node gets a new outline only when the
        // resolver cache is dirty.
        boolean needsUpdate = outlineBuilder.update(properties.shape, properties.alpha, hasOutline, properties.shadowElevation, layoutDirection, density);
        if (outlineBuilder.cacheDirty) {
            renderNode.setOutline(outlineBuilder.getOutline());
        }
        
        boolean isOutlineClipped = hasOutline && outlineBuilder.usePathForClip;
        OwnerView ownerView = this.ownerView;
        // A redraw is requested when path clipping turned on or off, or stays on and the outline
        // changed; otherwise only descendant invalidation is reported.
        if (wasOutlineClipped != isOutlineClipped || (isOutlineClipped && needsUpdate)) {
            if (!isDirty && !isDestroyed) {
                ownerView.invalidate();
                setDirty(true);
            }
        } else {
            DescendantInvalidation.instance.onDescendantInvalidated(ownerView);
        }
        
        if (!isLayerUsed && renderNode.getElevation() > 0.0f) {
            Callback block = this.layerBlock;
            if (block != null) {
                block.invoke();
            }
        }
        // 0x1F1B covers scale, translation, rotation, camera distance and transform origin; alpha,
        // elevation and shadow colors leave the cached matrices valid.
        if ((flags & 0x1F1B) != 0) {
            matrixCache.invalidate();
        }
        prevFlags = properties.mutatedFields;
    }
    
    @Override
    public final void invalidate() {
        if (!isDirty && !isDestroyed) {
            ownerView.invalidate();
            setDirty(true);
        }
    }
    
    /**
     * Prepares a destroyed layer for new draw and invalidate blocks while keeping the same render
     * node.
     */
    @Override
    public final void reuse(LayerDrawBlock newOutline, LayerInvalidateBlock newLayerBlock) {
        setDirty(false);
        isDestroyed = false;
        isLayerUsed = false;
        size = TransformOrigins.center;
        outline = newOutline;
        layerBlock = newLayerBlock;
    }
    
    /**
     * 判断点是否在此层内
     */
    @Override
    public final boolean isInLayer(long point) {
        float x = Offsets.getX(point);
        float y = Offsets.getY(point);
        RenderNodeApi renderNode = this.renderNode;
        
        if (renderNode.getClipToBounds()) {
            return 0.0f <= x && x < (float) renderNode.getWidth() && 0.0f <= y && y < (float) renderNode.getHeight();
        }
        
        if (renderNode.getClipToOutline()) {
            return outlineBuilder.isInOutline(point);
        }
        return true;
    }
    
    /**
     * 标记脏状态，并通知宿主视图
     */
    public final void setDirty(boolean dirty) {
        // The owner is notified only on an actual change, so repeated calls with the same value do
        // nothing.
        if (dirty != isDirty) {
            isDirty = dirty;
            ownerView.notifyLayerIsDirty(this, dirty);
        }
    }
}
